/*
 * Abstract type that bundles MainApplicationInjector with content-source, items-provider and
 * retained-component-builder entry points into one contract for an application component.
 */
package app.di;

import com.evrobex.library.coach.content.library.MultiSourcesContentProvider;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

import dagger.hilt.internal.GeneratedComponent;
import yoga.coaches.ItemsProvider;

public abstract class ApplicationComponentBase implements MainApplicationInjector, MultiSourcesContentProvider.SourceConfig, ItemsProvider, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
