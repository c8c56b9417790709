/*
 * Builds, for one activity, the factories that create the agenda, water, steps and daily-goal view
 * models, and exposes them through the accessor methods of the interfaces ActivityComponentBase
 * implements. The constructor wraps one ActivityProvider per factory in SingleCheck, each tagged
 * with the id its switch case answers. ActivityProvider.get then returns an anonymous factory
 * whose create methods read their dependencies from the shared AppComponent at call time.
 * createAgendaDayItemProvider assembles the goal factories that two of those view models need.
 * getViewModelKeys and getHiltInternalFactoryFactory give Hilt the class names that
 * ViewModelFactory can build and the builder that produces it.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.agenda.header.AgendaDailyGoalViewModel;
import app.agenda.header.HeaderAgendaViewModel;
import app.agenda.header.BackToTodayButtonViewModel;
import agendaitems.AgendaDailyGoalsProvider;
import agenda.AgendaDayItemProvider;
import app.category.Category;
import app.coach2.CalendarManager;
import app.coach2.WaterIntakeManager;
import java.util.HashMap;
import java.util.Map;
import config.EnvironmentConfig;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import dailygoal.SimpleDailyGoal;
import dailygoal.WaterIntakeDailyGoal;
import javax.inject.Provider;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.SingleCheck;
import dagger.internal.Preconditions;
import app.profile.goal.DailyGoalViewModel;
import app.steps.StepsClientHolder;
import app.steps.StepsDailyGoal;
import app.steps.goals.StepsGoalsViewModel;
import stepsprofile.StepsWeeklyProfileViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import app.ui.water.WaterIntakeViewModel;
import water.profile.WaterWeeklyProfileViewModel;
import weightmanager.WeightManager;

import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver;

import java.util.List;

public final class ActivityComponent extends ActivityComponentBase {
  /**
   * Application-wide component; most dependencies the factories below need are read from its
   * providers when a view model is created, not when this component is constructed.
   */
  public final AppComponent singletonComponent;

  /**
   * Kept only to pass on to the ViewModelComponentBuilder and FragmentComponentHolder instances
   * this component creates.
   */
  public final ActivityRetainedComponent activityRetainedComponent;

  /**
   * Alias of this passed to ActivityProvider and FragmentComponentHolder; instance field
   * initializers run before the constructor body, so it is already set when the providers are
   * created.
   */
  public final ActivityComponent self = this;

  /**
   * Each provider field below caches the first factory its ActivityProvider returns, so repeated
   * accessor calls on one component return the same factory object, while that factory still
   * creates a new view model on each create call.
   */
  public Provider<HeaderAgendaViewModel.Factory> headerAgendaFactoryProvider;

  public Provider<WaterIntakeViewModel.Factory> waterIntakeFactoryProvider;

  public Provider<StepsGoalsViewModel.Factory> stepsGoalsFactoryProvider;

  public Provider<BackToTodayButtonViewModel.Factory> backToTodayButtonFactoryProvider;

  public Provider<AgendaDailyGoalViewModel.Factory> agendaDailyGoalFactoryProvider;

  public Provider<DailyGoalViewModel.Factory> dailyGoalFactoryProvider;

  public Provider<StepsWeeklyProfileViewModel.Factory> stepsWeeklyProfileFactoryProvider;

  public Provider<WaterWeeklyProfileViewModel.Factory> waterWeeklyProfileFactoryProvider;

  public ActivityComponent(AppComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    // The ids 0 to 7 must match the case labels in ActivityProvider.get: the cast there trusts the
    // id, so a mismatched id returns a factory of the wrong type, which fails with
    // ClassCastException only where the caller uses it.
    this.headerAgendaFactoryProvider =
        SingleCheck.provider(new ActivityProvider<HeaderAgendaViewModel.Factory>(singletonComponent,self, 0));
    this.waterIntakeFactoryProvider =
        SingleCheck.provider(new ActivityProvider<WaterIntakeViewModel.Factory>(singletonComponent,self, 1));
    this.stepsGoalsFactoryProvider =
        SingleCheck.provider(new ActivityProvider<StepsGoalsViewModel.Factory>(singletonComponent,self, 2));
    this.backToTodayButtonFactoryProvider =
        SingleCheck.provider(new ActivityProvider<BackToTodayButtonViewModel.Factory>(singletonComponent,self, 3));
    this.agendaDailyGoalFactoryProvider =
        SingleCheck.provider(new ActivityProvider<AgendaDailyGoalViewModel.Factory>(singletonComponent,self, 4));
    this.dailyGoalFactoryProvider =
        SingleCheck.provider(new ActivityProvider<DailyGoalViewModel.Factory>(singletonComponent,self, 5));
    this.stepsWeeklyProfileFactoryProvider =
        SingleCheck.provider(new ActivityProvider<StepsWeeklyProfileViewModel.Factory>(singletonComponent,self, 6));
    this.waterWeeklyProfileFactoryProvider =
        SingleCheck.provider(new ActivityProvider<WaterWeeklyProfileViewModel.Factory>(singletonComponent,self, 7));
  }

  /**
   * One Provider class serves all eight factories, selected by id; it holds both components so the
   * anonymous factories it returns can reach them later.
   */
  public static final class ActivityProvider<T> implements Provider<T> {
    public final AppComponent singletonComponent;
    public final ActivityComponent activityComponent;
    public final int id;

    public ActivityProvider(AppComponent singletonComponent, ActivityComponent activityComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.activityComponent = activityComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Example: id 3 returns a BackToTodayButtonViewModel.Factory whose create reads
      // calendarManager each time it is called; an id outside 0 to 7 ends in the AssertionError
      // below.
      switch (id) {
        case 0:
          return (T) new HeaderAgendaViewModel.Factory() {
            @Override
            public final HeaderAgendaViewModel createViewModel() {
              // checkNotNullFromProvides throws NullPointerException if the dispatcher is null, so
              // the view model never receives a null dispatcher.
              CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
              Preconditions.checkNotNullFromProvides(ioDispatcher);
              // The agenda day item provider is rebuilt for every view model created here and is
              // not shared with DailyGoalViewModel.
              return new HeaderAgendaViewModel(
                  ioDispatcher,ActivityComponent.createAgendaDayItemProvider(activityComponent),singletonComponent.calendarManager.get(),singletonComponent.agendaRepository.get());
            }
          };
        case 1:
          return (T) new WaterIntakeViewModel.Factory() {
            @Override
            public final WaterIntakeViewModel create(String origin) {
              // origin is passed straight through from the caller, and createTrackerManager is
              // called once per view model.
              return new WaterIntakeViewModel(
                  singletonComponent.waterIntakeDailyGoal.get(),singletonComponent.createTrackerManager(),origin);
            }
          };
        case 2:
          return (T) new StepsGoalsViewModel.Factory() {
            @Override
            public final StepsGoalsViewModel create() {
              // The application context is a plain field rather than a Provider, so it is
              // null-checked here before use.
              Context context = singletonComponent.appContext;
              Preconditions.checkNotNullFromProvides(context);
              StepsDailyGoal stepsDailyGoal = singletonComponent.stepsDailyGoal.get();
              CalendarManager calendarManager = singletonComponent.calendarManager.get();
              StepsClientHolder stepsManager = singletonComponent.stepsManager.get();
              // Uses the Default dispatcher, unlike the IO dispatcher given to the header,
              // daily-goal and weekly-profile view models.
              CoroutineDispatcher dispatcher = Dispatchers.getDefault();
              Preconditions.checkNotNullFromProvides(dispatcher);
              return new StepsGoalsViewModel(context, stepsDailyGoal, calendarManager, stepsManager, dispatcher);
            }
          };
        case 3:
          return (T) new BackToTodayButtonViewModel.Factory() {
            @Override
            public final BackToTodayButtonViewModel create() {
              return new BackToTodayButtonViewModel(singletonComponent.calendarManager.get());
            }
          };
        case 4:
          return (T) new AgendaDailyGoalViewModel.Factory() {
            @Override
            public final AgendaDailyGoalViewModel create(int position, List items) {
              // The factory receives position first, but the constructor takes items first, so the
              // arguments are swapped here.
              return new AgendaDailyGoalViewModel(items,position,singletonComponent.agendaRepository.get());
            }
          };
        case 5:
          return (T) new DailyGoalViewModel.Factory() {
            @Override
            public final DailyGoalViewModel create() {
              CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
              Preconditions.checkNotNullFromProvides(ioDispatcher);
              return new DailyGoalViewModel(
                  ioDispatcher,ActivityComponent.createAgendaDayItemProvider(activityComponent));
            }
          };
        case 6:
          return (T) new StepsWeeklyProfileViewModel.Factory() {
            @Override
            public final StepsWeeklyProfileViewModel create() {
              CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
              Preconditions.checkNotNullFromProvides(ioDispatcher);
              return new StepsWeeklyProfileViewModel(
                  ioDispatcher,singletonComponent.stepsManager.get());
            }
          };
        case 7:
          return (T) new WaterWeeklyProfileViewModel.Factory() {
            @Override
            public final WaterWeeklyProfileViewModel create() {
              CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
              Preconditions.checkNotNullFromProvides(ioDispatcher);
              return new WaterWeeklyProfileViewModel(
                  ioDispatcher,singletonComponent.waterIntakeManager.get(),singletonComponent.waterIntakeDailyGoal.get());
            }
          };
        // Reached only if an ActivityProvider is built with an id other than 0 to 7; the error
        // carries the bad id.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Assembles a new AgendaDayItemProvider on every call. Water, steps and simple daily-goal
   * factories are combined into an AgendaDailyGoalsProvider, which backs the item provider
   * together with the context and a calendar manager. Cases 0 and 5 call this once per view model
   * they create.
   */
  public static AgendaDayItemProvider createAgendaDayItemProvider(ActivityComponent activityComponent){
    Context context = activityComponent.singletonComponent.appContext;
    Preconditions.checkNotNullFromProvides(context);
    WaterIntakeManager waterIntakeManager = activityComponent.singletonComponent.waterIntakeManager.get();
    WeightManager weightManager = activityComponent.singletonComponent.weightManager.get();
    CalendarManager calendarManager = activityComponent.singletonComponent.calendarManager.get();
    AppLifecycleObserver observer = activityComponent.singletonComponent.lifecycleObserver.get();
    // One Default dispatcher instance is shared by the water and steps goal factories built below.
    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
    Preconditions.checkNotNullFromProvides(dispatcher);
    WaterIntakeDailyGoal.Factory waterGoal = new WaterIntakeDailyGoal.Factory(waterIntakeManager, weightManager, calendarManager, observer, dispatcher);
    CalendarManager stepsCalendarManager = activityComponent.singletonComponent.calendarManager.get();
    StepsClientHolder stepsManager = activityComponent.singletonComponent.stepsManager.get();
    AppLifecycleObserver stepsObserver = activityComponent.singletonComponent.lifecycleObserver.get();
    StepsDailyGoal.StepsDailyGoalFactory stepsGoal = new StepsDailyGoal.StepsDailyGoalFactory(stepsCalendarManager, stepsManager, stepsObserver, dispatcher);
    CalendarManager simpleCalendarManager = activityComponent.singletonComponent.calendarManager.get();
    SimpleDailyGoal.Factory simpleGoal = new SimpleDailyGoal.Factory(simpleCalendarManager);
    EnvironmentConfig configuration = activityComponent.singletonComponent.appConfiguration.get();
    AgendaDailyGoalsProvider goalsProvider = new AgendaDailyGoalsProvider(waterGoal, stepsGoal, simpleGoal);
    CalendarManager itemCalendarManager = activityComponent.singletonComponent.calendarManager.get();
    return new AgendaDayItemProvider(context, goalsProvider, itemCalendarManager);
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent));
  }

  @Override
  public final WaterWeeklyProfileViewModel.Factory viewModelFactory() {
    return waterWeeklyProfileFactoryProvider.get();
  }

  @Override
  public final Map<Class<?>, Boolean> getViewModelKeys() {
    // The array size 11 and the copy of 5 entries starting at index 6 are fixed numbers: 6 direct
    // entries plus 5 copied ones fill indexes 0 to 10, so adding a class name means changing both
    // numbers.
    String[] otherKeys={"com.evrobex.android.yogacoach.features.sessiondetails.SessionDetailsViewModel","com.evrobex.android.yogacoach.features.sessionlist.SessionFilterViewModel","com.evrobex.android.yogacoach.features.sessionlist.SessionListViewModel","com.evrobex.android.yogacoach.features.player.session.SessionPlayerViewModel","com.evrobex.android.yogacoach.features.settings.SettingsViewModel"};
    Object[] keys = new Object[11];
    keys[0] = "com.evrobex.library.coach.ui.b2b.B2BOnboardingViewModel";
    keys[1] = "com.evrobex.library.coach.ui.b2b.presentation.B2BSuitePresentationViewModel";
    keys[2] = "com.evrobex.android.yogacoach.features.home.HomeViewModel";
    keys[3] = "com.evrobex.android.yogacoach.features.journal.JournalViewModel";
    keys[4] = "com.evrobex.android.yogacoach.features.library.LibraryViewModel";
    keys[5] = "com.evrobex.library.coach.ui.plan.PlanScaffoldViewModel";
    System.arraycopy(otherKeys, 0, keys, 6, 5);
    // None of the 11 is built through an assisted factory.
    Map<String, Boolean> viewModelKeys = new HashMap<>();
    for (Object key : keys) {
      viewModelKeys.put((String) key, false);
    }
    // These names must be the same 11 that ViewModelFactory.getHiltViewModelMap registers; the
    // wrapper lets callers look entries up by Class even though they are stored by name.
    return LazyClassKeyMap.of(viewModelKeys);
  }

  @Override
  public final HeaderAgendaViewModel.Factory headerAgendaViewModelFactory() {
    return headerAgendaFactoryProvider.get();
  }

  @Override
  public final StepsWeeklyProfileViewModel.Factory stepsWeeklyProfileViewModelFactory() {
    return stepsWeeklyProfileFactoryProvider.get();
  }

  @Override
  public final Category getCategory(){
    return singletonComponent.coachSuiteApp.get();
  }

  @Override
  public final WaterIntakeViewModel.Factory waterIntakeViewModelFactory() {
    return waterIntakeFactoryProvider.get();
  }

  @Override
  public final DailyGoalViewModel.Factory dailyGoalViewModelFactory() {
    return dailyGoalFactoryProvider.get();
  }

  @Override
  public final StepsGoalsViewModel.Factory stepsGoalsViewModelFactory() {
    return stepsGoalsFactoryProvider.get();
  }

  @Override
  public final AgendaDailyGoalViewModel.Factory agendaDailyGoalViewModelFactory() {
    return agendaDailyGoalFactoryProvider.get();
  }

  @Override
  public final BackToTodayButtonViewModel.Factory backToTodayButtonViewModelFactory() {
    return backToTodayButtonFactoryProvider.get();
  }

  @Override
  public final ViewModelComponentBuilder getViewModelComponentBuilder() {
    // Returns a new builder on each call; the factories it builds differ only in the saved state
    // handle that is set on the builder.
    return new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent);
  }

  @Override
  public final FragmentComponentHolder fragmentComponentBuilder() {
    // Returns a new holder per call and passes this component on, so fragments can reuse its Hilt
    // view model factory.
    return new FragmentComponentHolder(singletonComponent, activityRetainedComponent, self);
  }

  @Override
  public final void injectHost() {
  }

  @Override
  public final void injectScreen() {
  }

  @Override
  public final void inject() {
  }
}
