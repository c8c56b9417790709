package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import inject.Provider;
import internal.DoubleCheck;
import retainedlifecycle.RetainedLifecycle;

/**
 * Component that lives across activity recreation and builds activity components on top of itself.
 */
public final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
  public final AppComponent singletonComponent;
  public final ActivityRetainedComponent self = this;

  public Provider builderProvider;

  @Override
  public final RetainedLifecycle getActivityRetainedLifecycle() {
    // The cast holds because builderProvider is only ever filled with a RetainedProvider.
    return (RetainedLifecycle) builderProvider.get();
  }

  public ActivityRetainedComponent(AppComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
    // RetainedProvider builds a new Lifecycle on every get(), so any reuse of one lifecycle
    // depends on this wrapper.
    this.builderProvider = DoubleCheck.provider(new RetainedProvider<>());
  }

  public static final class RetainedProvider<T> implements Provider<T> {
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      return (T) (new ActivityRetainedComponentManager.Lifecycle());
    }
  }

  @Override
  public final ActivityComponentHolder activityComponentBuilder() {
    return new ActivityComponentHolder(singletonComponent, self);
  }
}
