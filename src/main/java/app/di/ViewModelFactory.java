/*
 * Creates the eleven Hilt view models named in ActivityComponent.getViewModelKeys from
 * application-wide dependencies, plus, for three of them, the saved state handle this factory was
 * built with. The constructor creates one ViewModelSwitchProvider per view model, tagged 0 to 10.
 * getHiltViewModelMap keys each provider by class name so Hilt can find the one for a requested
 * class, and the provider's get switches on its id to call the matching constructor. Providers are
 * not cached, so every get builds a new view model with new repositories.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.evrobex.android.yogacoach.features.home.HomeViewModel;
import com.evrobex.android.yogacoach.features.journal.JournalViewModel;
import com.evrobex.android.yogacoach.features.library.LibraryViewModel;
import com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel;
import com.evrobex.android.yogacoach.features.sessiondetails.SessionDetailsViewModel;
import com.evrobex.android.yogacoach.features.sessionlist.SessionFilterViewModel;
import com.evrobex.android.yogacoach.features.sessionlist.SessionListViewModel;
import com.evrobex.android.yogacoach.features.settings.SettingsViewModel;
import com.evrobex.library.coach.ui.b2b.B2BOnboardingViewModel;
import com.evrobex.library.coach.ui.b2b.presentation.B2BSuitePresentationViewModel;
import com.evrobex.library.coach.ui.plan.PlanScaffoldViewModel;

import androidx.lifecycle.ViewModel;
import dagger.internal.LazyClassKeyMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import agenda2.SessionRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import javax.inject.Provider;
import resources.StringResolver;
import dagger.internal.Preconditions;
import repository.RepositoryBundle;

public final class ViewModelFactory extends ViewModelFactoryBase {
/**
 * Set once from the builder; cases 6, 8 and 9 pass it to their view models.
 */
public final SavedStateHandle savedStateHandle;
public final AppComponent singletonComponent;
/**
 * Raw-typed providers whose get returns an unchecked cast, so each provider's id and its map key
 * must describe the same class.
 */
public ViewModelSwitchProvider b2BOnboardingProvider;
public ViewModelSwitchProvider b2BSuitePresentationProvider;
public ViewModelSwitchProvider homeProvider;
public ViewModelSwitchProvider journalProvider;
public ViewModelSwitchProvider libraryProvider;
public ViewModelSwitchProvider planScaffoldProvider;
public ViewModelSwitchProvider sessionDetailsProvider;
public ViewModelSwitchProvider sessionFilterProvider;
public ViewModelSwitchProvider sessionListProvider;
public ViewModelSwitchProvider sessionPlayerProvider;
public ViewModelSwitchProvider settingsProvider;

public ViewModelFactory(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, SavedStateHandle handle){
this.singletonComponent = singletonComponent;
this.savedStateHandle= handle;
// Each id must match both its case in ViewModelSwitchProvider.get and the class name stored for
// this field in getHiltViewModelMap; for example, settingsProvider has id 10, case 10 builds
// SettingsViewModel, and the provider is stored under that class name.
this.b2BOnboardingProvider=new ViewModelSwitchProvider(singletonComponent,this, 0);
this.b2BSuitePresentationProvider=new ViewModelSwitchProvider(singletonComponent,this, 1);
this.homeProvider=new ViewModelSwitchProvider(singletonComponent,this, 2);
this.journalProvider=new ViewModelSwitchProvider(singletonComponent,this, 3);
this.libraryProvider=new ViewModelSwitchProvider(singletonComponent,this, 4);
this.planScaffoldProvider=new ViewModelSwitchProvider(singletonComponent,this, 5);
this.sessionDetailsProvider=new ViewModelSwitchProvider(singletonComponent,this, 6);
this.sessionFilterProvider=new ViewModelSwitchProvider(singletonComponent,this, 7);
this.sessionListProvider=new ViewModelSwitchProvider(singletonComponent,this, 8);
this.sessionPlayerProvider=new ViewModelSwitchProvider(singletonComponent,this, 9);
this.settingsProvider=new ViewModelSwitchProvider(singletonComponent,this, 10);
}

/**
 * Builds a new RepositoryBundle on every call from the application context, the IO dispatcher and
 * the feature flip item; cases 0 and 2 each call it, so no two view models share a bundle.
 */
public static RepositoryBundle createRepositoryBundle(ViewModelFactory viewModelFactory){
Context context = viewModelFactory.singletonComponent.appContext;
Preconditions.checkNotNullFromProvides(context);
CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
Preconditions.checkNotNullFromProvides(ioDispatcher);
return new RepositoryBundle(context,ioDispatcher,viewModelFactory.singletonComponent.featureFlipItem.get());
}

/**
 * One class stands in for all eleven providers; it reads dependencies from the application
 * component and reaches back to the factory for the saved state handle and createRepositoryBundle.
 */
public static final class ViewModelSwitchProvider<T> implements Provider<T> {

    public final AppComponent singletonComponent;

    public final ViewModelFactory viewModelFactory;

    public final int id;

    public ViewModelSwitchProvider(AppComponent singletonComponent, ViewModelFactory vf, int id){
    this.singletonComponent = singletonComponent;
    this.viewModelFactory = vf;
    this.id=id;
    }

    @SuppressWarnings("unchecked")
      @Override
      public final T get() {
    // Example: id 7 builds SessionFilterViewModel with the string resolver and the Default
    // dispatcher; an id outside 0 to 10 throws an AssertionError carrying the id.
    switch(id){
    case 0:{
    return (T) new B2BOnboardingViewModel(ViewModelFactory.createRepositoryBundle(viewModelFactory),singletonComponent.deepLinkManager.get(),singletonComponent.remoteSessionSource.get());
    }
    case 1:{
    // The context is a plain field rather than a provider, so it is null-checked here before use.
    Context context = singletonComponent.appContext;
    Preconditions.checkNotNullFromProvides(context);
    return (T) new B2BSuitePresentationViewModel(context,singletonComponent.appsSuiteManager.get());
    }
    case 2:{
    return (T) new HomeViewModel(ViewModelFactory.createRepositoryBundle(viewModelFactory));
    }
    case 3:{
    // createSessionRepository is called again for each ViewModel rather than shared within this
    // factory.
    return (T) new JournalViewModel(singletonComponent.stringResolver.get(),singletonComponent.calendarManager.get(),AppComponent.createSessionRepository(singletonComponent),singletonComponent.createUserRepository());
    }
    case 4:{
    return (T) new LibraryViewModel(singletonComponent.createContentRepository(),AppComponent.createSessionRepository(singletonComponent),singletonComponent.stringResolver.get());
    }
    case 5:{
    return (T) new PlanScaffoldViewModel(singletonComponent.calendarManager.get(),singletonComponent.stringResolver.get());
    }
    case 6:{
    // The handle read here is the one set on ViewModelComponentBuilder before build.
    return (T) new SessionDetailsViewModel(viewModelFactory.savedStateHandle,AppComponent.createSessionRepository(singletonComponent),singletonComponent.stringResolver.get());
    }
    case 7:{
    StringResolver stringResolver = singletonComponent.stringResolver.get();
    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
    Preconditions.checkNotNullFromProvides(dispatcher);
    return (T) new SessionFilterViewModel(stringResolver,dispatcher);
    }
    case 8:{
    SavedStateHandle handle = viewModelFactory.savedStateHandle;
    SessionRepository syncRepository = AppComponent.createSessionRepository(singletonComponent);
    StringResolver stringResolver = singletonComponent.stringResolver.get();
    // The filter and list view models get the Default dispatcher, while RepositoryBundle is given
    // the IO dispatcher.
    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
    Preconditions.checkNotNullFromProvides(dispatcher);
    return (T) new SessionListViewModel(handle,syncRepository,stringResolver,dispatcher);
    }
    case 9:{
    return (T) new SessionPlayerViewModel(viewModelFactory.savedStateHandle,singletonComponent.appConfiguration.get(),AppComponent.createSessionRepository(singletonComponent),singletonComponent.workoutManager.get(),singletonComponent.mediaCacheHolder.get());
    }
    case 10:{
    return (T) new SettingsViewModel(singletonComponent.b2bManager.get(),singletonComponent.featureFlipItem.get(),singletonComponent.stringResolver.get());
    }
    default: throw new AssertionError(id);
    }
    }
    }
@Override
public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap(){
// Sized for the eleven entries put below.
Map<String, Provider<ViewModel>> builder = new HashMap<>(11);
builder.put("com.evrobex.library.coach.ui.b2b.B2BOnboardingViewModel",b2BOnboardingProvider);
builder.put("com.evrobex.library.coach.ui.b2b.presentation.B2BSuitePresentationViewModel",b2BSuitePresentationProvider);
builder.put("com.evrobex.android.yogacoach.features.home.HomeViewModel",homeProvider);
builder.put("com.evrobex.android.yogacoach.features.journal.JournalViewModel",journalProvider);
builder.put("com.evrobex.android.yogacoach.features.library.LibraryViewModel",libraryProvider);
builder.put("com.evrobex.library.coach.ui.plan.PlanScaffoldViewModel",planScaffoldProvider);
builder.put("com.evrobex.android.yogacoach.features.sessiondetails.SessionDetailsViewModel",sessionDetailsProvider);
builder.put("com.evrobex.android.yogacoach.features.sessionlist.SessionFilterViewModel",sessionFilterProvider);
builder.put("com.evrobex.android.yogacoach.features.sessionlist.SessionListViewModel",sessionListProvider);
builder.put("com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel",sessionPlayerProvider);
builder.put("com.evrobex.android.yogacoach.features.settings.SettingsViewModel",settingsProvider);
// Keys are class names that must match the list in ActivityComponent.getViewModelKeys; a class
// listed there but not put here has no provider in this map.
return LazyClassKeyMap.of(builder);
}

/**
 * None of the ViewModels is built through an assisted factory.
 */
@Override
public final Map<Class<?>, Object> getHiltViewModelAssistedMap(){
return Collections.emptyMap();
}
}
