/*
 * Assembles the application's object graph and runs its startup sequence. Each binding is a
 * javax.inject Provider whose object is built by ComponentProvider.get from a numeric id; those
 * cases reach other bindings back through this component's fields. The create helpers make a new
 * repository, tracker, HTTP client or flag manager on every call, and several bindings share them.
 * getProviderName, getAuthorities and getMigrationPrefs feed the user-id store and the four data
 * synchronizers. inject starts coaches, trackers, B2B, flags and purchases, installs the worker
 * factory and touches the daily goals. The constructor assigns every provider field before
 * returning, and bindings read those fields only inside get.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.hilt.work.HiltWorkerFactory_Factory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import agenda2.AgendaRepository;
import agenda2.ContentRepository;
import agenda2.SessionRepository;
import agenda2.UserRepository;

import app.coach.CoachStartCoroutineKt;
import app.coach2.CalendarManager;
import app.coach2.CaloriesManager;
import app.coach2.WaterIntakeManager;
import app.coach2.WorkoutManager;
import app.content.migration.ContentMigrator;
import app.health.UserInfo;
import app.health.WaterIntake;
import app.health.Weight;
import app.health.Workout;
import app.network.mock.MockInterceptor;
import app.provider.ContentSource;
import app.provider.ProviderConfig;
import app.session.db.SessionDao;
import app.session.db.SettingsDao;
import app.settings.target.TargetWeightStore;
import app.steps.StepsClientHolder;
import app.steps.StepsDailyGoal;
import app.userid.UserIdContextStore;
import app.userid.UserIdProviderSynchronized;
import app.userid.UserIdSharedPrefsStore;
import app.weight.WeightRepository;

import b2b.remote.B2BRemoteService;

import billing.B2BManager;

import coach.userinfo.UserInfoStore;

import app.category.Category;
import app.category.ContextHolder;

import com.evrobex.android.yogacoach.MainApplication;
import com.evrobex.android.yogacoach.R;
import com.evrobex.android.yogacoach.data.db.YogaDatabase;
import com.evrobex.android.yogacoach.data.remote.ContentWorkerManager;
import com.evrobex.library.coach.content.personnal.PersonalDatabase;
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver;

import config.EnvironmentConfig;

import content.ContentApi;
import content.ContentApiClient;

import converter.KotlinSerializationConverterFactory;
import converter.Serialization;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import dailygoal.WaterIntakeDailyGoal;
import dailygoal.WaterIntakeStartJob;

import deeplink.DeepLinkManager;

import experiment2.ExperimentConfiguration;
import experiment2.FeatureFlipManager;
import experiment2.FlagFeatureFlipItem;
import experiment2.StartContinuationKt;

import init.AppInitializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import logging.ExceptionLogger;
import logging.Logger;

import managers.B2BAppsSuiteManager;

import mapping.WaterIntakeMapper;
import mapping.WeightMapper;
import mapping.WorkoutMapper;

import app.media.MediaCacheHolder;

import money.manager.MoneyManager;
import money.manager.MoneyManagerConfiguration;
import money.manager.StartCoroutine;

import network.InterceptorWrapper;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import prefs.SharedPrefsSource;
import prefs.UserRepositoryImpl;

import providers.ProviderFactory;

import remote.RemoteSessionSource;

import resources.StringResolver;

import retrofit2.Retrofit;

import serialization.ContentStorage;

import sync.DataSynchronizer;
import sync.SyncItem;

import tracking.AmplitudeTracker;
import tracking.AmplitudeTrackerConfiguration;
import tracking.AppsFlyersTracker;
import tracking.DebugTracker;
import tracking.Tracker;
import tracking.manager.TrackerManager;

import app.identity.UserIdProvider;

import userinfo.convert.UserInfoConverter;

import userinfosync.UserInfoRepositoryFactory;

import water.data.WaterIntakeRepository;
import water.data.WaterIntakeRepositoryFactory;

import weightmanager.WeightManager;

import weightsync.WeightRepositoryFactory;

import workout.DbWorkoutRepository;

import workoutsync.WorkoutRepositoryFactory;

import yoga.coaches.CoachTypeRegistry;
import yoga.coaches.ItemsProvider;

public final class AppComponent extends ApplicationComponentBase {

    /**
     * retainedComponentBuilder passes this reference to the activity-retained builder.
     */
    public final AppComponent self = this;

    /**
     * Every binding that needs a Context reads this one field, each time through
     * Preconditions.checkNotNullFromProvides, which throws a NullPointerException if it is null.
     */
    public final Context appContext;

    /**
     * Binding 0. It is read for the staging flag, which picks the logging level, the mock
     * interceptor and the B2B base URL, and it is handed to the trackers, flags and purchases.
     */
    public Provider<EnvironmentConfig> appConfiguration;

    public Provider<AppLifecycleObserver> lifecycleObserver;

    /**
     * Binding 3. Everything that needs a user id takes it from here: trackers, flags, purchases
     * and both UserRepositoryImpl instances.
     */
    public Provider<UserIdProviderSynchronized> storageProvider;

    public Provider<B2BManager> b2bManager;

    public Provider<MoneyManager> moneyManager;

    /**
     * Binding 6. It decides whether inject starts purchases, and it is passed to the apps-suite
     * and workout managers.
     */
    public Provider<Category> coachSuiteApp;

    public Provider<Retrofit> retrofit;

    /**
     * Held as Provider<Object> because that is the value type of the map handed to the worker
     * factory in inject. It yields the assisted factory of binding 7.
     */
    public Provider<Object> contentWorkerManager;

    public Provider<YogaDatabase> yogaDatabase;

    public Provider<PersonalDatabase> personalDatabase;

    /**
     * Bindings 11 to 14 are the four DataSynchronizers. getItems returns them, and the weight,
     * water and workout managers wrap three of them.
     */
    public Provider<DataSynchronizer<WaterIntake>> waterIntakeSynchronizer;

    public Provider<DataSynchronizer<Weight>> weightSynchronizer;

    public Provider<DataSynchronizer<UserInfo>> userInfoSynchronizer;

    public Provider<DataSynchronizer<Workout>> workoutSynchronizer;

    public Provider<WeightManager> weightManager;

    public Provider<UserInfoConverter> userInfoConverter;

    public Provider<WaterIntakeManager> waterIntakeManager;

    public Provider<CalendarManager> calendarManager;

    public Provider<StepsClientHolder> stepsManager;

    public Provider<WaterIntakeDailyGoal> waterIntakeDailyGoal;

    public Provider<StepsDailyGoal> stepsDailyGoal;

    public Provider<AgendaRepository> agendaRepository;

    public Provider<FlagFeatureFlipItem> featureFlipItem;

    public Provider<RemoteSessionSource> remoteSessionSource;

    public Provider<DeepLinkManager> deepLinkManager;

    /**
     * Binding 30 holds one ProviderConfig for each sibling authority that matches a coach type. It
     * may hold fewer than four, or none.
     */
    public Provider<List<ProviderConfig>> dataSourceList;

    public Provider<B2BAppsSuiteManager> appsSuiteManager;

    public Provider<StringResolver> stringResolver;

    public Provider<CaloriesManager> caloriesManager;

    public Provider<WorkoutManager> workoutManager;

    public Provider<MediaCacheHolder> mediaCacheHolder;

    /**
     * The ids are not contiguous. 1, 15, 26, 27 and 34 have no case in ComponentProvider.get, and
     * asking for one throws an AssertionError. Each field gets the id whose case returns its type,
     * because get casts without checking.
     */
    public AppComponent(Context appContext) {
        this.appContext = appContext;
        appConfiguration = ProviderFactory.create(this, 0);
        lifecycleObserver = ProviderFactory.create(this, 2);
        storageProvider = ProviderFactory.create(this, 3);
        b2bManager = ProviderFactory.create(this, 4);
        moneyManager = ProviderFactory.create(this, 5);
        coachSuiteApp = ProviderFactory.create(this, 6);
        retrofit = ProviderFactory.create(this, 8);
        // This is the only field built straight from ComponentProvider and wrapped in Dagger's
        // DoubleCheck. DoubleCheck keeps the first value get returns and hands it back afterwards,
        // so inject's worker map always holds the same assisted factory.
        contentWorkerManager = DoubleCheck.provider(new ComponentProvider<>(this, 7));
        yogaDatabase = ProviderFactory.create(this, 9);
        personalDatabase = ProviderFactory.create(this, 10);
        waterIntakeSynchronizer = ProviderFactory.create(this, 11);
        weightSynchronizer = ProviderFactory.create(this, 12);
        userInfoSynchronizer = ProviderFactory.create(this, 13);
        workoutSynchronizer = ProviderFactory.create(this, 14);
        weightManager = ProviderFactory.create(this, 16);
        userInfoConverter = ProviderFactory.create(this, 17);
        waterIntakeManager = ProviderFactory.create(this, 18);
        calendarManager = ProviderFactory.create(this, 19);
        stepsManager = ProviderFactory.create(this, 20);
        waterIntakeDailyGoal = ProviderFactory.create(this, 21);
        stepsDailyGoal = ProviderFactory.create(this, 22);
        agendaRepository = ProviderFactory.create(this, 23);
        featureFlipItem = ProviderFactory.create(this, 24);
        deepLinkManager = ProviderFactory.create(this, 25);
        remoteSessionSource = ProviderFactory.create(this, 28);
        // dataSourceList is assigned just before appsSuiteManager (binding 29), whose get reads
        // it. caloriesManager and workoutManager follow the same pattern.
        dataSourceList = ProviderFactory.create(this, 30);
        appsSuiteManager = ProviderFactory.create(this, 29);
        stringResolver = ProviderFactory.create(this, 31);
        caloriesManager = ProviderFactory.create(this, 33);
        workoutManager = ProviderFactory.create(this, 32);
        mediaCacheHolder = ProviderFactory.create(this, 35);
    }

    /**
     * Each call builds a new ContentRepository and a new UserRepository. Both share the session
     * DAO of the prepopulated database from binding 9, and all work runs on the IO dispatcher.
     * Binding 23 calls this method.
     */
    public static SessionRepository createSessionRepository(AppComponent component) {
        ContentRepository contentRepository = component.createContentRepository();
        UserRepository userRepository = component.createUserRepository();
        YogaDatabase database = component.yogaDatabase.get();
        // If the DAO is null, the check below throws a NullPointerException. A null DAO never
        // reaches SessionRepository.
        SessionDao sessionDao = database.sessionDao();
        Preconditions.checkNotNullFromProvides(sessionDao);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(dispatcher);
        return new SessionRepository(contentRepository, userRepository, sessionDao, dispatcher);
    }

    @Override
    public final List<ContentSource> getDataSources() {
        // The same "userinfo.prefs" file is opened again for SharedPrefsSource. Android returns
        // one SharedPreferences object per file name in a process, so both sources read and write
        // the same data.
        SharedPreferences userInfoPreferences = appContext.getSharedPreferences("userinfo.prefs", Context.MODE_PRIVATE);
        UserIdSharedPrefsStore userIdStore = new UserIdSharedPrefsStore(userInfoPreferences);
        // personalDatabase.get() is called once per repository here: water intake, weight, user
        // info and workout.
        PersonalDatabase waterIntakeDatabase = personalDatabase.get();
        ExceptionLogger waterIntakeLogger = createExceptionLogger();
        WaterIntakeRepository waterIntakeRepository = new WaterIntakeRepository(waterIntakeDatabase, waterIntakeLogger, new WaterIntakeMapper());
        SharedPreferences sourcePreferences = appContext.getSharedPreferences("userinfo.prefs", Context.MODE_PRIVATE);
        SharedPrefsSource sharedPrefsSource = new SharedPrefsSource(sourcePreferences);
        Context context = appContext;
        Preconditions.checkNotNullFromProvides(context);
        // Target weight is kept in its own "targetweight.prefs" file, apart from the user info
        // file.
        SharedPreferences targetWeightPreferences = context.getSharedPreferences("targetweight.prefs", Context.MODE_PRIVATE);
        TargetWeightStore targetWeightStore = new TargetWeightStore(targetWeightPreferences);
        PersonalDatabase weightDatabase = personalDatabase.get();
        ExceptionLogger weightLogger = createExceptionLogger();
        WeightRepository weightRepository = new WeightRepository(weightDatabase, weightLogger, new WeightMapper());
        PersonalDatabase userInfoDatabase = personalDatabase.get();
        ExceptionLogger userInfoLogger = createExceptionLogger();
        UserInfoConverter userInfoConverter = new UserInfoConverter();
        UserInfoStore userInfoStore = new UserInfoStore(userInfoDatabase, userInfoLogger, userInfoConverter);
        PersonalDatabase workoutDatabase = personalDatabase.get();
        ExceptionLogger workoutLogger = createExceptionLogger();
        // Seven sources in a fixed order. Each repository gets its own exception logger and mapper.
        return Arrays.asList(new ContentSource[]{userIdStore, waterIntakeRepository, sharedPrefsSource, targetWeightStore, weightRepository, userInfoStore, new DbWorkoutRepository(workoutDatabase, workoutLogger, new WorkoutMapper())});
    }

    @Override
    public final List<SyncItem> getItems() {
        // The order is water intake, weight, user info, then workout. Arrays.asList gives a
        // fixed-size list, so callers cannot add or remove items.
        DataSynchronizer<WaterIntake> waterIntake = waterIntakeSynchronizer.get();
        DataSynchronizer<Weight> weight = weightSynchronizer.get();
        DataSynchronizer<UserInfo> userInfo = userInfoSynchronizer.get();
        DataSynchronizer<Workout> workout = workoutSynchronizer.get();
        return Arrays.asList(new SyncItem[]{waterIntake, weight, userInfo, workout});
    }

    @Override
    public final String getProviderName() {
        // The string resource is read again on every call. Binding 3 appends this authority after
        // the four sibling authorities, and bindings 11 to 14 pass it to both the migrator and the
        // synchronizer builders.
        String authority = new ContextHolder(appContext).context.getString(R.string.coachsuite_yoga_authority);
        return authority;
    }

    @Override
    public final void inject(MainApplication application) {
        // Startup order: configuration and lifecycle observer, then trackers, B2B manager, flag
        // manager and category, then the coach, tracker, B2B, flag and purchase starts, the worker
        // factory, and finally the daily goals and the user repository.
        Context context = appContext;
        Preconditions.checkNotNullFromProvides(context);
        EnvironmentConfig environmentConfig = appConfiguration.get();
        AppLifecycleObserver observer = lifecycleObserver.get();
        // The initializer is built from the environment configuration. Only its constructor runs
        // here.
        new AppInitializer(environmentConfig);
        TrackerManager trackerManager = createTrackerManager();
        B2BManager b2BManager = b2bManager.get();
        FeatureFlipManager featureFlipManager = createFeatureFlipManager();
        Category category = coachSuiteApp.get();
        Context applicationContext = appContext;
        Preconditions.checkNotNullFromProvides(applicationContext);
        // MainScope combines a SupervisorJob with the main dispatcher. If one startCoach launch
        // fails, the other launches keep running.
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        // Hilt's EntryPoints.get reads the ItemsProvider entry point from the application-level
        // component that owns the application context.
        ItemsProvider entryPoint = EntryPoints.get(applicationContext, ItemsProvider.class);
        // One startCoach call per item from the ItemsProvider looked up for the application
        // context, all launched on the same main scope.
        for (SyncItem item : entryPoint.getItems()) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (itemScope, continuation) -> CoachStartCoroutineKt.startCoach(item, continuation));
        }
        // Trackers start in the order createTrackerManager listed them: debug, then the analytics
        // tracker, then the install-attribution tracker.
        Iterator<Tracker> iterator = trackerManager.trackers.iterator();
        while (iterator.hasNext()) {
            iterator.next().start();
        }
        b2BManager.start();
        // The flag manager is started on its own scope. Launch only schedules the start, so it may
        // finish after the code below it has run.
        BuildersKt.launch(featureFlipManager.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (flagScope, continuation) -> StartContinuationKt.start(featureFlipManager, continuation));
        // Purchases are not set up for the Mental and Yoga apps.
        if (category != Category.Mental && category != Category.Yoga) {
            // moneyManager.get() is reached only in this branch, so inject never builds binding 5
            // for the Mental or Yoga categories.
            MoneyManager money = moneyManager.get();
            BuildersKt.launch(money.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (moneyScope, continuation) -> new StartCoroutine(money).invoke(continuation));
        }
        // The worker factory maps the worker's class name to its assisted factory.
        Provider<Object> contentWorkerProvider = this.contentWorkerManager;
        // HiltWorkerFactory finds the assisted factory by the worker's fully qualified class name.
        // The key must match ContentWorkerManager's real class name, or that worker cannot be
        // created through this factory.
        Map workerFactories = Collections.singletonMap("com.evrobex.android.yogacoach.data.remote.ContentWorkerManager", contentWorkerProvider);
        // The factory is stored on the application, and WorkManager is expected to read it from
        // there.
        application.workerFactory = HiltWorkerFactory_Factory.newInstance(workerFactories);
        // The water and steps daily goals start with their first use.
        waterIntakeDailyGoal.get();
        stepsDailyGoal.get();
        // This builds a UserRepository over the prepopulated database's settings DAO.
        createUserRepository();
    }

    /**
     * The builder of the activity-retained component, on top of this component.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call makes a new builder and gives it this component.
        return new SingletonHolder(self);
    }

    /**
     * Each call makes a new tracker, so the tracker manager, binding 5 and binding 28 each hold
     * their own instance over the shared user-id provider.
     */
    public final AppsFlyersTracker createAppsFlyersTracker() {
        return new AppsFlyersTracker(appContext, storageProvider.get());
    }

    public final UserRepositoryImpl createUserRepositoryImpl() {
        // This uses the "user.prefs" file, the same file the B2B and money managers receive
        // directly in bindings 4 and 5.
        return new UserRepositoryImpl(appContext.getSharedPreferences("user.prefs", Context.MODE_PRIVATE), storageProvider.get());
    }

    /**
     * Fixed order: fitness, running, nutrition, mental. The yoga authority is not in this list;
     * getProviderName returns it. Binding 3, the synchronizers and createUserRepositoryImpl pair this
     * list with that name.
     */
    public final List<String> getAuthorities() {
        // The four resources are read again on every call. Arrays.asList gives a fixed-size list,
        // which is why binding 3 copies it into an ArrayList before appending the app's own name.
        ContextHolder holder = new ContextHolder(appContext);
        String[] authorities = new String[4];
        String fitnessAuthority = holder.context.getString(R.string.coachsuite_fitness_authority);
        authorities[0] = fitnessAuthority;
        String runningAuthority = holder.context.getString(R.string.coachsuite_running_authority);
        authorities[1] = runningAuthority;
        String nutritionAuthority = holder.context.getString(R.string.coachsuite_nutri_authority);
        authorities[2] = nutritionAuthority;
        String mentalAuthority = holder.context.getString(R.string.coachsuite_mental_authority);
        authorities[3] = mentalAuthority;
        return Arrays.asList(authorities);
    }

    public final ContentRepository createContentRepository() {
        // Binding 8 supplies the content Retrofit, which has the default JSON settings and the
        // shared interceptor chain.
        Retrofit retrofitInstance = retrofit.get();
        ContentApi contentApi = retrofitInstance.create(ContentApi.class);
        ContentApiClient contentApiClient = new ContentApiClient(contentApi);
        Context context = appContext;
        Preconditions.checkNotNullFromProvides(context);
        // Content is stored locally through the application context, and all repository work runs
        // on the IO dispatcher.
        ContentStorage contentStorage = new ContentStorage(context);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(dispatcher);
        return new ContentRepository(contentApiClient, contentStorage, dispatcher);
    }

    /**
     * A new exception logger per call.
     */
    public final ExceptionLogger createExceptionLogger() {
        return new ExceptionLogger();
    }

    /**
     * Each call makes a new manager. inject starts one, and binding 24 wraps another in
     * FlagFeatureFlipItem.
     */
    public final FeatureFlipManager createFeatureFlipManager() {
        Context context = appContext;
        Preconditions.checkNotNullFromProvides(context);
        ExperimentConfiguration experimentConfiguration = new ExperimentConfiguration();
        EnvironmentConfig environmentConfig = appConfiguration.get();
        UserIdProvider userIdProvider = storageProvider.get();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(dispatcher);
        return new FeatureFlipManager(context, experimentConfiguration, environmentConfig, userIdProvider, dispatcher);
    }

    public final List<InterceptorWrapper> createInterceptors() {
        EnvironmentConfig loggingConfiguration = appConfiguration.get();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Staging logs full request and response bodies. Any other environment logs nothing.
        loggingInterceptor.setLevel(loggingConfiguration.getStaging() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // The logging interceptor is added first, then, on staging, the mock interceptor, whose
        // endpoint set is empty.
        List<InterceptorWrapper> interceptors = new ArrayList<>();
        interceptors.add(new InterceptorWrapper(loggingInterceptor));
        EnvironmentConfig endpointConfiguration = appConfiguration.get();
        if (endpointConfiguration.getStaging()) {
            interceptors.add(new InterceptorWrapper(new MockInterceptor(new ArrayList<>())));
        }
        return interceptors;
    }

    /**
     * The HTTP client of both Retrofit bindings, with the interceptors above.
     */
    public final OkHttpClient createClient() {
        // Each call makes a new builder and client, and with it a new connection pool, so the B2B
        // and content Retrofits do not share connections.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        for (InterceptorWrapper wrapper : createInterceptors()) {
            // OkHttp runs application interceptors in the order they are added. Logging therefore
            // sees each request before the staging mock does.
            clientBuilder.addInterceptor(wrapper.interceptor);
        }
        return clientBuilder.build();
    }

    public final SharedPreferences getMigrationPrefs() {
        // All four synchronizers give this one "content_migration" file to their ContentMigrator
        // builders.
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("content_migration", Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    public final TrackerManager createTrackerManager() {
        EnvironmentConfig debugConfiguration = appConfiguration.get();
        // The debug tracker reads only the environment configuration. The analytics tracker also
        // takes the context, the user-id provider and its own configuration.
        DebugTracker debugTracker = new DebugTracker(debugConfiguration);
        Context context = appContext;
        Preconditions.checkNotNullFromProvides(context);
        UserIdProvider userIdProvider = storageProvider.get();
        EnvironmentConfig amplitudeConfiguration = appConfiguration.get();
        AmplitudeTrackerConfiguration trackerConfiguration = new AmplitudeTrackerConfiguration();
        AmplitudeTracker amplitudeTracker = new AmplitudeTracker(context, userIdProvider, amplitudeConfiguration, trackerConfiguration);
        AppsFlyersTracker appsFlyersTracker = createAppsFlyersTracker();
        // The order of this list sets the start order in inject.
        return new TrackerManager(Arrays.asList(debugTracker, amplitudeTracker, appsFlyersTracker));
    }

    public final UserRepository createUserRepository() {
        YogaDatabase database = yogaDatabase.get();
        // The settings DAO comes from the database in binding 9. The check throws a
        // NullPointerException if the DAO is null.
        SettingsDao settingsDao = database.settingsDao();
        Preconditions.checkNotNullFromProvides(settingsDao);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(dispatcher);
        return new UserRepository(settingsDao, dispatcher);
    }

    /** Creates the binding registered under {@code providerId}. */
    public static final class ComponentProvider<T> implements Provider<T> {

        /**
         * A back reference that the cases use to read other bindings' fields and call the create
         * helpers.
         */
        public final AppComponent component;

        /**
         * Selects the case in get. It must match the type of the field this provider is assigned
         * to.
         */
        public final int providerId;

        public ComponentProvider(AppComponent component, int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        @Override
        public final T get() {
            // Each case builds a new object on every call and caches nothing. Callers receive an
            // unchecked cast to T, so a wrong id shows up later as a ClassCastException where the
            // value is used.
            switch (providerId) {
                case 0:
                    return (T) new EnvironmentConfig();
                case 2:
                    return (T) new AppLifecycleObserver();
                case 3: {
                    // The stores are built for five names in order: fitness, running, nutrition,
                    // mental, then this app's own authority. That gives five UserIdContextStore
                    // entries, in that order.
                    Context context = component.appContext;
                    Preconditions.checkNotNullFromProvides(context);
                    String providerName = component.getProviderName();
                    List<String> authorities = component.getAuthorities();
                    // The sibling apps' providers first, then this app's own.
                    ArrayList<String> allProviders = new ArrayList<>(authorities);
                    allProviders.add(providerName);
                    // The capacity equals the five names, so the list does not resize while
                    // filling.
                    ArrayList contextStores = new ArrayList<>(allProviders.size());
                    for (String name : allProviders) {
                        contextStores.add(new UserIdContextStore(context, name));
                    }
                    return (T) new UserIdProviderSynchronized(contextStores);
                }
                case 4: {
                    AppComponent owner = component;
                    Context context = owner.appContext;
                    Preconditions.checkNotNullFromProvides(context);
                    EnvironmentConfig configuration = owner.appConfiguration.get();
                    // The B2B base URL is picked from two string resources by the staging flag.
                    String baseUrl = context.getString(configuration.getStaging() ? R.string.b2b_premium_stage_url
                            : R.string.b2b_premium_prod_url);
                    OkHttpClient client = component.createClient();
                    // The B2B server's JSON is read ignoring keys this app does not know.
                    Json json = JsonKt.Json(Json.Default, builder -> {
                        // The lambda configures the builder that JsonKt.Json copies from
                        // Json.Default. It returns Unit to satisfy Kotlin's function type.
                        builder.setIgnoreUnknownKeys(true);
                        return Unit.INSTANCE;
                    });
                    Retrofit b2bRetrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .client(client)
                            .addConverterFactory(new KotlinSerializationConverterFactory(MediaType.get("application/json"), new Serialization.JsonSerialization(json)))
                            .build();
                    // The remote service runs on the IO dispatcher, and the manager below runs on
                    // the main dispatcher.
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    Preconditions.checkNotNullFromProvides(ioDispatcher);
                    // createUserRepositoryImpl builds a new UserRepositoryImpl per call. The remote
                    // service and the manager below therefore hold two separate instances.
                    UserRepositoryImpl serviceUserRepository = owner.createUserRepositoryImpl();
                    B2BRemoteService remoteService = new B2BRemoteService(b2bRetrofit, ioDispatcher, serviceUserRepository);
                    MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                    Preconditions.checkNotNullFromProvides(mainDispatcher);
                    UserRepositoryImpl userRepository = component.createUserRepositoryImpl();
                    Context preferencesContext = component.appContext;
                    Preconditions.checkNotNullFromProvides(preferencesContext);
                    SharedPreferences sharedPreferences = preferencesContext.getSharedPreferences("user.prefs", Context.MODE_PRIVATE);
                    Preconditions.checkNotNullFromProvides(sharedPreferences);
                    return (T) new B2BManager(remoteService, mainDispatcher, userRepository, sharedPreferences);
                }
                case 5: {
                    Context context = component.appContext;
                    Preconditions.checkNotNullFromProvides(context);
                    UserIdProvider userIdProvider = component.storageProvider.get();
                    MoneyManagerConfiguration configuration = new MoneyManagerConfiguration();
                    EnvironmentConfig environmentConfig = component.appConfiguration.get();
                    AppsFlyersTracker appsFlyersTracker = component.createAppsFlyersTracker();
                    AppLifecycleObserver observer = component.lifecycleObserver.get();
                    MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                    Preconditions.checkNotNullFromProvides(mainDispatcher);
                    Context preferencesContext = component.appContext;
                    Preconditions.checkNotNullFromProvides(preferencesContext);
                    SharedPreferences sharedPreferences = preferencesContext.getSharedPreferences("user.prefs", Context.MODE_PRIVATE);
                    Preconditions.checkNotNullFromProvides(sharedPreferences);
                    return (T) new MoneyManager(context, userIdProvider, configuration, environmentConfig, appsFlyersTracker,
                            observer, mainDispatcher, sharedPreferences);
                }
                case 6: {
                    Context context = component.appContext;
                    Preconditions.checkNotNullFromProvides(context);
                    // Fitness is the starting value. It is kept when the package matches the
                    // fitness package, and also when no package matches, in which case only a log
                    // line is written. For example, a package equal to the running package
                    // resource gives Running. Any other unknown package name gives Fitness.
                    Category category = Category.Fitness;
                    String packageName = context.getApplicationInfo().packageName;
                    if (!packageName.equals(context.getString(R.string.coachsuite_fitness_package))) {
                        if (packageName.equals(context.getString(R.string.coachsuite_running_package))) {
                            category = Category.Running;
                        } else if (packageName.equals(context.getString(R.string.coachsuite_nutrition_package))) {
                            category = Category.Nutrition;
                        } else if (packageName.equals(context.getString(R.string.coachsuite_mental_package))) {
                            category = Category.Mental;
                        } else if (packageName.equals(context.getString(R.string.coachsuite_yoga_package))) {
                            category = Category.Yoga;
                        } else {
                            Logger.INSTANCE.log("Package not found : " + packageName);
                        }
                    }
                    return (T) category;
                }
                case 7:
                    // Binding 7 itself builds a new anonymous factory on each get, but the
                    // DoubleCheck wrapper in the constructor keeps only the first one.
                    return (T) new WorkerAssistedFactory<ContentWorkerManager>() {
                        @Override
                        public final ContentWorkerManager create(Context context, WorkerParameters parameters) {
                            // Each worker gets a fresh ContentRepository from createContentRepository.
                            return new ContentWorkerManager(context, parameters, ComponentProvider.this.component.createContentRepository());
                        }
                    };
                case 8: {
                    OkHttpClient client = component.createClient();
                    // The content client uses one base URL setting whatever the staging flag. It
                    // uses the default JSON configuration, unlike the B2B client in binding 4.
                    return (T) new Retrofit.Builder()
                            .client(client)
                            .baseUrl(component.appContext.getString(R.string.content_base_url))
                            .addConverterFactory(new KotlinSerializationConverterFactory(MediaType.get("application/json"), new Serialization.JsonSerialization(Json.Default)))
                            .build();
                }
                case 9: {
                    Context context = component.appContext;
                    Preconditions.checkNotNullFromProvides(context);
                    // The database is named "databases". Room's createFromAsset copies
                    // "databases/database.db" only when no database file exists yet, so later
                    // launches keep the file already on disk.
                    RoomDatabase.Builder<YogaDatabase> databaseBuilder = Room.databaseBuilder(context, YogaDatabase.class, "databases");
                    databaseBuilder.createFromAsset("databases/database.db");
                    return (T) databaseBuilder.build();
                }
                case 10: {
                    Context context = component.appContext;
                    Preconditions.checkNotNullFromProvides(context);
                    // No asset is given here, so this database starts empty.
                    return (T) Room.databaseBuilder(context, PersonalDatabase.class, "PERSONAL_DB_NAME").build();
                }
                case 11: {
                    AppComponent owner = component;
                    // Two sets of name, authorities and factory are built, one for the migrator
                    // and one for the synchronizer. Each comes from its own getProviderName and
                    // getAuthorities call and its own new mapper and logger. The single IO
                    // dispatcher is shared by the migrator, both factories and the synchronizer.
                    String providerName = owner.getProviderName();
                    List authorities = owner.getAuthorities();
                    SharedPreferences preferences = owner.getMigrationPrefs();
                    String migrationProviderName = owner.getProviderName();
                    List migrationAuthorities = owner.getAuthorities();
                    Context migrationContext = owner.appContext;
                    Preconditions.checkNotNullFromProvides(migrationContext);
                    WaterIntakeMapper migrationMapper = new WaterIntakeMapper();
                    ExceptionLogger migrationLogger = owner.createExceptionLogger();
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    Preconditions.checkNotNullFromProvides(dispatcher);
                    WaterIntakeRepositoryFactory migrationFactory = new WaterIntakeRepositoryFactory(migrationContext, migrationMapper, migrationLogger, dispatcher);
                    Preconditions.checkNotNullFromProvides(dispatcher);
                    ContentMigrator.Builder migration = new ContentMigrator.Builder<>(preferences, migrationProviderName, migrationAuthorities, migrationFactory, dispatcher);
                    Context context = owner.appContext;
                    Preconditions.checkNotNullFromProvides(context);
                    WaterIntakeMapper mapper = new WaterIntakeMapper();
                    ExceptionLogger logger = owner.createExceptionLogger();
                    Preconditions.checkNotNullFromProvides(dispatcher);
                    WaterIntakeRepositoryFactory factory = new WaterIntakeRepositoryFactory(context, mapper, logger, dispatcher);
                    // The "WaterIntake" string passed to build names this synchronizer among the
                    // four. Binding 18 wraps it in WaterIntakeManager.
                    return (T) new DataSynchronizer.Builder<>(providerName, authorities, migration, factory, dispatcher).build("WaterIntake");
                }
                case 12: {
                    AppComponent owner = component;
                    String providerName = owner.getProviderName();
                    List authorities = owner.getAuthorities();
                    SharedPreferences preferences = owner.getMigrationPrefs();
                    String migrationProviderName = owner.getProviderName();
                    List migrationAuthorities = owner.getAuthorities();
                    Context migrationContext = owner.appContext;
                    Preconditions.checkNotNullFromProvides(migrationContext);
                    WeightMapper migrationMapper = new WeightMapper();
                    ExceptionLogger migrationLogger = owner.createExceptionLogger();
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    Preconditions.checkNotNullFromProvides(dispatcher);
                    WeightRepositoryFactory migrationFactory = new WeightRepositoryFactory(migrationContext, migrationMapper, migrationLogger, dispatcher);
                    Preconditions.checkNotNullFromProvides(dispatcher);
                    ContentMigrator.Builder migration = new ContentMigrator.Builder<>(preferences, migrationProviderName, migrationAuthorities, migrationFactory, dispatcher);
                    Context context = owner.appContext;
                    Preconditions.checkNotNullFromProvides(context);
                    WeightMapper mapper = new WeightMapper();
                    ExceptionLogger logger = owner.createExceptionLogger();
                    Preconditions.checkNotNullFromProvides(dispatcher);
                    WeightRepositoryFactory factory = new WeightRepositoryFactory(context, mapper, logger, dispatcher);
                    // Same shape as binding 11; only the factory type, its mapper and the build
                    // name differ.
                    return (T) new DataSynchronizer.Builder<>(providerName, authorities, migration, factory, dispatcher).build("Weight");
                }
                case 13: {
                    AppComponent owner = component;
                    String providerName = owner.getProviderName();
                    List authorities = owner.getAuthorities();
                    SharedPreferences preferences = owner.getMigrationPrefs();
                    String migrationProviderName = owner.getProviderName();
                    List migrationAuthorities = owner.getAuthorities();
                    Context migrationContext = owner.appContext;
                    Preconditions.checkNotNullFromProvides(migrationContext);
                    UserInfoConverter migrationConverter = new UserInfoConverter();
                    ExceptionLogger migrationLogger = owner.createExceptionLogger();
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    Preconditions.checkNotNullFromProvides(dispatcher);
                    UserInfoRepositoryFactory migrationFactory = new UserInfoRepositoryFactory(migrationContext, migrationConverter, migrationLogger, dispatcher);
                    Preconditions.checkNotNullFromProvides(dispatcher);
                    ContentMigrator.Builder migration = new ContentMigrator.Builder<>(preferences, migrationProviderName, migrationAuthorities, migrationFactory, dispatcher);
                    Context context = owner.appContext;
                    Preconditions.checkNotNullFromProvides(context);
                    // User info uses a converter rather than a mapper. The migrator and the
                    // synchronizer each get their own converter.
                    UserInfoConverter converter = new UserInfoConverter();
                    ExceptionLogger logger = owner.createExceptionLogger();
                    Preconditions.checkNotNullFromProvides(dispatcher);
                    UserInfoRepositoryFactory factory = new UserInfoRepositoryFactory(context, converter, logger, dispatcher);
                    return (T) new DataSynchronizer.Builder<>(providerName, authorities, migration, factory, dispatcher).build("UserInfo");
                }
                case 14: {
                    AppComponent owner = component;
                    String providerName = owner.getProviderName();
                    List authorities = owner.getAuthorities();
                    SharedPreferences preferences = owner.getMigrationPrefs();
                    String migrationProviderName = owner.getProviderName();
                    List migrationAuthorities = owner.getAuthorities();
                    Context migrationContext = owner.appContext;
                    Preconditions.checkNotNullFromProvides(migrationContext);
                    WorkoutMapper migrationMapper = new WorkoutMapper();
                    ExceptionLogger migrationLogger = owner.createExceptionLogger();
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    Preconditions.checkNotNullFromProvides(dispatcher);
                    WorkoutRepositoryFactory migrationFactory = new WorkoutRepositoryFactory(migrationContext, migrationMapper, migrationLogger, dispatcher);
                    Preconditions.checkNotNullFromProvides(dispatcher);
                    ContentMigrator.Builder migration = new ContentMigrator.Builder<>(preferences, migrationProviderName, migrationAuthorities, migrationFactory, dispatcher);
                    Context context = owner.appContext;
                    Preconditions.checkNotNullFromProvides(context);
                    WorkoutMapper mapper = new WorkoutMapper();
                    ExceptionLogger logger = owner.createExceptionLogger();
                    Preconditions.checkNotNullFromProvides(dispatcher);
                    WorkoutRepositoryFactory factory = new WorkoutRepositoryFactory(context, mapper, logger, dispatcher);
                    // Same shape as binding 11, with a separate WorkoutMapper in each factory.
                    return (T) new DataSynchronizer.Builder<>(providerName, authorities, migration, factory, dispatcher).build("Workout");
                }
                case 16: {
                    // Weight values come from the synchronizer of binding 12.
                    DataSynchronizer<Weight> synchronizer = component.weightSynchronizer.get();
                    return (T) new WeightManager(synchronizer);
                }
                case 17: {
                    return (T) new UserInfoConverter();
                }
                case 18: {
                    DataSynchronizer<WaterIntake> synchronizer = component.waterIntakeSynchronizer.get();
                    return (T) new WaterIntakeManager(synchronizer);
                }
                case 19:
                    return (T) new CalendarManager();
                case 20: {
                    Context context = component.appContext;
                    // The steps client runs on the IO dispatcher. Binding 22 reads it.
                    Preconditions.checkNotNullFromProvides(context);
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    Preconditions.checkNotNullFromProvides(dispatcher);
                    return (T) new StepsClientHolder(context, dispatcher);
                }
                case 21: {
                    AppComponent owner = component;
                    // This goal is built from four other bindings: water intake, weight, calendar
                    // and the lifecycle observer.
                    WaterIntakeManager waterIntakeManager = owner.waterIntakeManager.get();
                    WeightManager weightManager = owner.weightManager.get();
                    CalendarManager calendarManager = owner.calendarManager.get();
                    AppLifecycleObserver observer = owner.lifecycleObserver.get();
                    MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                    Preconditions.checkNotNullFromProvides(mainDispatcher);
                    CoroutineScope defaultScope = GlobalScope.INSTANCE;
                    // The date flow comes from the same CalendarManager instance that is also
                    // passed in alongside it.
                    MutableStateFlow<Integer> date = calendarManager.getDate();
                    WaterIntakeDailyGoal dailyGoal = new WaterIntakeDailyGoal(waterIntakeManager, weightManager, date, calendarManager, observer, defaultScope, mainDispatcher);
                    // The start job is launched on the goal's own scope before the goal is
                    // returned, so it is already scheduled when inject's get call returns.
                    BuildersKt.launch(dailyGoal.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (jobScope, continuation) -> new WaterIntakeStartJob(dailyGoal).invoke(continuation));
                    return (T) dailyGoal;
                }
                case 22: {
                    AppComponent owner = component;
                    CalendarManager calendarManager = owner.calendarManager.get();
                    StepsClientHolder stepsClientHolder = owner.stepsManager.get();
                    AppLifecycleObserver observer = owner.lifecycleObserver.get();
                    MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                    Preconditions.checkNotNullFromProvides(mainDispatcher);
                    CoroutineScope defaultScope = GlobalScope.INSTANCE;
                    MutableStateFlow<Integer> date = calendarManager.getDate();
                    // This goal takes the steps client from binding 20 and the date flow from the
                    // calendar manager fetched just above.
                    StepsDailyGoal dailyGoal = new StepsDailyGoal(date, stepsClientHolder, defaultScope, mainDispatcher, observer);
                    // start() runs before the goal is returned, so the goal is already running
                    // when any get call returns it.
                    dailyGoal.start();
                    return (T) dailyGoal;
                }
                case 23: {
                    // The session repository comes from the static helper, so each agenda
                    // repository gets new content and user repositories.
                    SessionRepository sessionRepository = AppComponent.createSessionRepository(component);
                    return (T) new AgendaRepository(sessionRepository);
                }
                case 24: {
                    FeatureFlipManager featureFlipManager = component.createFeatureFlipManager();
                    // The flag item wraps a new flag manager, not the one inject starts.
                    return (T) new FlagFeatureFlipItem(featureFlipManager);
                }
                case 25:
                    return (T) new DeepLinkManager();
                case 28: {
                    AppComponent owner = component;
                    AppsFlyersTracker appsFlyersTracker = owner.createAppsFlyersTracker();
                    // The session source gets a new install-attribution tracker and the deep-link
                    // manager from binding 25.
                    return (T) new RemoteSessionSource(appsFlyersTracker, owner.deepLinkManager.get());
                }
                case 29: {
                    // The category comes from binding 6 and the provider configs from binding 30.
                    Category category = component.coachSuiteApp.get();
                    List<ProviderConfig> sources = component.dataSourceList.get();
                    return (T) new B2BAppsSuiteManager(category, sources);
                }
                case 30: {
                    Iterable authorities = component.getAuthorities();
                    Context context = component.appContext;
                    Preconditions.checkNotNullFromProvides(context);
                    ArrayList configs = new ArrayList<>();
                    // Each authority takes the category of the first registry key it contains, in the
                    // map's iteration order. Authorities with no match are
                    // dropped, so the list may hold fewer than four configs or none. The app's own
                    // provider name is not looked up.
                    for (String providerName : (Iterable<String>) authorities) {
                        // The registry is read again for every authority. Suppose keys A and B
                        // come in that order and an authority contains both: the authority takes
                        // A's category.
                        Map<String, Category> registry = CoachTypeRegistry.INSTANCE.getCoachTypesByName();
                        Iterator<Map.Entry<String, Category>> iterator = registry.entrySet().iterator();
                        Category category;
                        while (true) {
                            if (!iterator.hasNext()) {
                                category = null;
                                break;
                            }
                            Map.Entry<String, Category> entry = iterator.next();
                            String key = entry.getKey();
                            if (providerName.contains(key)) {
                                category = entry.getValue();
                                break;
                            }
                        }
                        // With no category there is no config, and the authority is skipped. The
                        // configs that remain keep the order fitness, running, nutrition, mental.
                        ProviderConfig config;
                        if (category == null) {
                            config = null;
                        } else {
                            config = new ProviderConfig(context, providerName, category);
                        }
                        if (config != null) {
                            configs.add(config);
                        }
                    }
                    return (T) configs;
                }
                case 31: {
                    Context context = component.appContext;
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new StringResolver(context);
                }
                case 32: {
                    DataSynchronizer<Workout> synchronizer = component.workoutSynchronizer.get();
                    // The calories manager (binding 33) is built over the weight manager (binding
                    // 16).
                    CaloriesManager caloriesManager = component.caloriesManager.get();
                    Category category = component.coachSuiteApp.get();
                    return (T) new WorkoutManager(synchronizer, caloriesManager, category);
                }
                case 33: {
                    WeightManager weightManager = component.weightManager.get();
                    return (T) new CaloriesManager(weightManager);
                }
                case 35: {
                    Context context = component.appContext;
                    Preconditions.checkNotNullFromProvides(context);
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    Preconditions.checkNotNullFromProvides(dispatcher);
                    // The media cache runs on the IO dispatcher.
                    return (T) new MediaCacheHolder(context, dispatcher);
                }
                default: {
                    // Every id without a case ends here. The AssertionError carries the id.
                    int id = providerId;
                    throw new AssertionError(id);
                }
            }
        }
    }
}
