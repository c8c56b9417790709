/*
 * Abstract type that joins the Hilt fragment component interface with the B2B dialog injector and
 * the fragment view model entry point.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import suite.B2BDialogFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class FragmentComponentBase implements dagger.hilt.android.components.FragmentComponent, B2BDialogFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
