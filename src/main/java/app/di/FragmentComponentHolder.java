/*
 * Builds a new FragmentComponent on each build call from the three parent components it holds.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class FragmentComponentHolder implements FragmentComponentBuilder {
  public final AppComponent singletonComponent;
  public final ActivityRetainedComponent activityRetainedComponent;
  public final ActivityComponent activityComponent;

  public FragmentComponentHolder(AppComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final FragmentComponentHolder fragment(Fragment fragment) {
    return this;
  }

  @Override
  public final FragmentComponent build() {
    return new FragmentComponent(singletonComponent, activityRetainedComponent, activityComponent);
  }
}
