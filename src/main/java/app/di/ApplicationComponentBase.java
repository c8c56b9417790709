package app.di;

import com.evrobex.library.coach.content.library.MultiSourcesContentProvider;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import generated.GeneratedComponent;
import yoga.coaches.ItemsProvider;

/**
 * Entry points the application component serves, including building the retained component.
 */
public abstract class ApplicationComponentBase implements MainApplicationInjector, MultiSourcesContentProvider.SourceConfig, ItemsProvider, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
