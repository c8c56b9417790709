package app.di;

import generated.GeneratedComponent;
import viewmodel.HiltViewModelFactory;

/**
 * Entry point through which the ViewModel factory map is looked up.
 */
public abstract class ViewModelFactoryBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
