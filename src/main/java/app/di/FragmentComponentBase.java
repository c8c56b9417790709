package app.di;

import generated.GeneratedComponent;
import suite.B2BDialogFragmentInjector;
import viewmodel.DefaultViewModelFactories;

/**
 * Entry points for fragment injection and for the fragment ViewModel factory.
 */
public abstract class FragmentComponentBase implements B2BDialogFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
