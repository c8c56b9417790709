/*
 * Gives B2BDialogFragment a factory for B2BCodeSendingViewModel and gives fragments the same Hilt
 * view model factory as their activity. The constructor wraps one ViewComponentProvider in
 * SingleCheck, so injectB2BDialogFragment hands the same factory to every fragment injected
 * through this component. Each create call on that factory builds a new view model from
 * application dependencies read at that moment.
 */
package app.di;

import android.content.Context;

import billing.B2BManager;
import app.b2b.code.B2BCodeSendingViewModel;
import javax.inject.Provider;
import dagger.internal.SingleCheck;
import androidx.navigation.NavHostController;
import dagger.internal.Preconditions;
import app.suite.ui.B2BDialogFragment;
import app.suite.ui.Origin;
import tracking.manager.TrackerManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponent extends FragmentComponentBase {

  public final ActivityComponent activityComponent;

  public Provider<B2BCodeSendingViewModel.Factory> injectorFactoryProvider;

  public FragmentComponent(AppComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent,
      ActivityComponent activityComponent){
    this.activityComponent = activityComponent;
    this.injectorFactoryProvider = SingleCheck.provider(new ViewComponentProvider<B2BCodeSendingViewModel.Factory>(singletonComponent));
  }

  /**
   * Builds the B2BCodeSendingViewModel factory; it keeps only the application component, because
   * create needs nothing from the activity.
   */
  public static final class ViewComponentProvider<T> implements Provider<T> {
    public final AppComponent singletonComponent;

    public ViewComponentProvider(AppComponent singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      return (T) (new B2BCodeSendingViewModel.Factory() {
                    @Override
                    public final B2BCodeSendingViewModel create(String id, NavHostController destination, Origin origin) {
                      Context context = singletonComponent.appContext;
                      Preconditions.checkNotNullFromProvides(context);
                      B2BManager b2bManager = singletonComponent.b2bManager.get();
                      TrackerManager trackerManager = singletonComponent.createTrackerManager();
                      return new B2BCodeSendingViewModel(
                          context,b2bManager,id,destination,origin,trackerManager);
                    }
                  });
    }
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return
        activityComponent.getHiltInternalFactoryFactory();
  }

  @Override
  public final void injectB2BDialogFragment(B2BDialogFragment injectee){
    injectee.sendingCodeFactory = injectorFactoryProvider.get();
  }

}
