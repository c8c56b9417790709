/*
 * Builds a new ActivityComponent on each build call from the application and retained components
 * it holds.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityComponentHolder implements ActivityComponentBuilder {
  public final AppComponent singletonComponent;
  public final ActivityRetainedComponent activityRetainedComponent;

  public ActivityComponentHolder(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent){
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public final ActivityComponentHolder activity(Activity activity) {
    return this;
  }

  @Override
  public final ActivityComponent build() {
    return new ActivityComponent(singletonComponent, activityRetainedComponent);
  }
}
