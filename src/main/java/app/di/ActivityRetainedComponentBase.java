package app.di;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import generated.GeneratedComponent;
import retained.RetainedComponent;

/**
 * Entry points the retained component exposes for building activity components and reaching the
 * retained lifecycle.
 */
public abstract class ActivityRetainedComponentBase implements RetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
