/*
 * Builder that creates a new ActivityRetainedComponent over the shared AppComponent on each build
 * call.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class SingletonHolder implements ActivityRetainedComponentBuilder {
  public final AppComponent singletonComponent;

  public SingletonHolder(AppComponent singletonComponent){
    this.singletonComponent = singletonComponent;
  }

  @Override
  public final SingletonHolder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
    return this;
  }

  @Override
  public final ActivityRetainedComponent build() {
    return new ActivityRetainedComponent(singletonComponent);
  }
}
