/*
 * Retained-scope component that owns one retained lifecycle object and creates
 * ActivityComponentHolder builders that point back to itself.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.hilt.android.ActivityRetainedLifecycle;

public final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
  public final AppComponent singletonComponent;
  public final ActivityRetainedComponent self = this;

  public Provider builderProvider;

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // builderProvider is raw-typed, so this cast is needed; the DoubleCheck wrapper makes every
    // call return the same RetainedLifecycleImpl.
    return (ActivityRetainedLifecycle) builderProvider.get();
  }

  public ActivityRetainedComponent(AppComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
    this.builderProvider = DoubleCheck.provider(new RetainedProvider<>());
  }

  /**
   * Creates a new RetainedLifecycleImpl on every get; the caching comes only from the DoubleCheck
   * wrapper set up in the constructor.
   */
  public static final class RetainedProvider<T> implements Provider<T> {
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      return (T) (new RetainedLifecycleImpl());
    }
  }

  @Override
  public final ActivityComponentHolder activityComponentBuilder() {
    return new ActivityComponentHolder(singletonComponent, self);
  }
}
