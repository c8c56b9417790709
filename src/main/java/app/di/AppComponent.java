package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkerParameters;

import agenda2.AgendaRepository;
import agenda2.ContentRepository;
import agenda2.SessionRepository;
import agenda2.UserRepository;

import app.coach.CoachStartCoroutine;
import app.coach2.CalendarManager;
import app.coach2.CaloriesManager;
import app.coach2.DashboardRepository;
import app.coach2.UserInfoManager;
import app.coach2.WaterIntakeManager;
import app.coach2.WorkoutManager;
import app.content.migration.SharedPrefsStore;
import app.dns.DnsResolver;
import app.health.UserInfo;
import app.health.WaterIntake;
import app.health.Weight;
import app.health.Workout;
import app.network.mock.MockInterceptor;
import app.provider.ContentSource;
import app.provider.ProviderConfig;
import app.session.db.SessionDao;
import app.session.db.SettingsDao;
import app.settings.target.TargetWeightPreference;
import app.settings.target.TargetWeightStore;
import app.steps.StepsClientHolder;
import app.steps.StepsDailyGoal;
import app.userid.UserIdContextStore;
import app.userid.UserIdProviderSynchronized;
import app.userid.UserIdSharedPrefsStore;
import app.weight.WeightRepository;

import b2b.remote.B2BRemoteService;

import billing.B2BManager;
import billing.StartCoroutine;

import calendar.CalendarDate;

import coach.userinfo.UserInfoStore;

import app.category.Category;
import coachsuite.ContextHolder;

import com.evrobex.android.yogacoach.MainApplication;
import com.evrobex.android.yogacoach.R;
import com.evrobex.android.yogacoach.data.db.YogaDatabase;
import com.evrobex.android.yogacoach.data.remote.ContentWorkerManager;
import com.evrobex.library.coach.content.personnal.PersonalDatabase;
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver;

import config.EnvironmentConfig;

import content.ContentApi;
import content.ContentApiClient;
import content.storage.ContentStorage;

import dailygoal.WaterIntakeDailyGoal;
import dailygoal.WaterIntakeStartJob;

import experiment2.ExperimentConfiguration;
import experiment2.FeatureFlipManager;
import experiment2.StartContinuation;

import factory.ComponentFactory;

import flags.FeatureFlipRepository;

import hk.b0_2;

import init.AppInitializer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import k4.a0_2;
import k4.x_2;

import logging.Logger;

import mapper.DataMapper;

import mapping.Clock;
import mapping.IdGenerator;

import matcher.DefaultMatcher;

import app.media.MediaCacheHolder;

import mj.u_2;

import money.manager.MoneyManager;
import money.manager.MoneyManagerConfiguration;
import money.manager.MoneyManagerStartCoroutine;

import network.Endpoint;
import network.InterceptorWrapper;

import observer.NoOpObserver;

import prefs.ContextSource;
import prefs.SharedPrefsSource;
import prefs.UserRepositoryImpl;

import providers.ProviderFactory;

import registry.MatcherSet;
import registry.ProviderRegistry;

import resources.StringResolver;

import sync.DataSynchronizer;
import sync.ListRegistry;
import sync.MapRegistry;
import sync.SyncItem;

import tracking.AmplitudeTracker;
import tracking.AmplitudeTrackerConfiguration;
import tracking.AppsFlyersTracker;
import tracking.DebugTracker;
import tracking.Tracker;
import tracking.holder.ProviderMatcher;
import tracking.holder.TrackerHolder;
import tracking.manager.TrackerManager;
import tracking.matcher.TrackerMatcherSet;

import userid.api.UserIdProvider;

import userinfo.convert.UserInfoConverter;

import userinfosync.UserInfoRepositoryFactory;

import util.labels.LabelProvider;

import water.data.WaterIntakeRepository;
import water.data.WaterIntakeRepositoryFactory;

import weightmanager.WeightManager;

import weightsync.WeightRepositoryFactory;

import workout.DbWorkoutRepository;

import workoutsync.WorkoutRepositoryFactory;

import wrapping.MatcherWrapper;
import wrapping.ProviderWrapper;

import xi.n0_2;
import xi.y0_2;

import yoga.coaches.CoachTypeRegistry;
import yoga.coaches.ItemsProvider;
import yoga.coaches.ProviderEntry;

/**
 * Application-wide object graph. It holds one provider field per binding id and builds short-lived
 * objects in its create methods. Anything a create method returns is new on every call, while what
 * a field's get() returns depends on how that provider was wrapped.
 */
public final class AppComponent extends ApplicationComponentBase {

    public final AppComponent self = this;

    public final wh.a_2 appContext;

    public final DnsResolver coachModule;

    public zh.a_2<EnvironmentConfig> appConfiguration;

    public zh.a_2<q6.d_2> flipperPlugin;

    public zh.a_2<AppLifecycleObserver> lifecycleObserver;

    public zh.a_2<UserIdProviderSynchronized> storageProvider;

    public zh.a_2<B2BManager> b2bManager;

    public zh.a_2<MoneyManager> moneyManager;

    public zh.a_2<Category> coachSuiteApp;

    public zh.a_2<b0_2> retrofit;

    public zh.a_2<Object> contentWorkerManager;

    public zh.a_2<YogaDatabase> yogaDatabase;

    public zh.a_2<PersonalDatabase> personalDatabase;

    public zh.a_2<DataSynchronizer<WaterIntake>> waterIntakeSynchronizer;

    public zh.a_2<DataSynchronizer<Weight>> weightSynchronizer;

    public zh.a_2<DataSynchronizer<UserInfo>> userInfoSynchronizer;

    public zh.a_2<DataSynchronizer<Workout>> workoutSynchronizer;

    public zh.a_2<WeightManager> weightRepository;

    public zh.a_2<UserInfoConverter> userInfoDataSource;

    public zh.a_2<Object> workerFactory;

    public zh.a_2<WaterIntakeManager> waterIntakeManager;

    public zh.a_2<CalendarManager> calendarManager;

    public zh.a_2<StepsClientHolder> stepsManager;

    public zh.a_2<WaterIntakeDailyGoal> trainingManager;

    public zh.a_2<StepsDailyGoal> stepsTracker;

    public zh.a_2<AgendaRepository> contentRepository;

    public zh.a_2<FeatureFlipRepository> feedbackRepository;

    public zh.a_2<ProviderWrapper> primaryProviderSet;

    public zh.a_2<TrackerMatcherSet> trackerMatcher;

    public zh.a_2<ProviderWrapper> secondaryProviderSet;

    public zh.a_2<ProviderRegistry> providerRegistry;

    public zh.a_2<List<ProviderConfig>> dataSourceList;

    public zh.a_2<DashboardRepository> dashboardRepository;

    public zh.a_2<StringResolver> notificationHelper;

    public zh.a_2<UserInfoManager> waterIntakeDataSource;

    public zh.a_2<CaloriesManager> weightTracker;

    public zh.a_2<WorkoutManager> workoutManager;

    public zh.a_2<MediaCacheHolder> reminderScheduler;

    public AppComponent(wh.a_2 appContext, DnsResolver coachModule) {
        this.appContext = appContext;
        this.coachModule = coachModule;
        // Each field gets the id of the case in ComponentProvider.get that builds its type. The
        // ids are not in field order (8 before 7, 16 and 17 before 15, 28 before 27, 26 and 27
        // before 25, 30 before 29, 34 before 33 before 32) because every binding is assigned after
        // the bindings its case reads. Keep that rule when adding one.
        appConfiguration = ProviderFactory.create(this, 0);
        flipperPlugin = ProviderFactory.create(this, 1);
        lifecycleObserver = ProviderFactory.create(this, 2);
        storageProvider = ProviderFactory.create(this, 3);
        b2bManager = ProviderFactory.create(this, 4);
        moneyManager = ProviderFactory.create(this, 5);
        coachSuiteApp = ProviderFactory.create(this, 6);
        retrofit = ProviderFactory.create(this, 8);
        contentWorkerManager = yh.b_2.a(new ComponentProvider<>(this, 7));
        yogaDatabase = ProviderFactory.create(this, 9);
        personalDatabase = ProviderFactory.create(this, 10);
        waterIntakeSynchronizer = ProviderFactory.create(this, 11);
        weightSynchronizer = ProviderFactory.create(this, 12);
        userInfoSynchronizer = ProviderFactory.create(this, 13);
        workoutSynchronizer = ProviderFactory.create(this, 14);
        weightRepository = ProviderFactory.create(this, 16);
        userInfoDataSource = ProviderFactory.create(this, 17);
        workerFactory = yh.b_2.a(new ComponentProvider<>(this, 15));
        waterIntakeManager = ProviderFactory.create(this, 18);
        calendarManager = ProviderFactory.create(this, 19);
        stepsManager = ProviderFactory.create(this, 20);
        trainingManager = ProviderFactory.create(this, 21);
        stepsTracker = ProviderFactory.create(this, 22);
        contentRepository = ProviderFactory.create(this, 23);
        feedbackRepository = ProviderFactory.create(this, 24);
        primaryProviderSet = ProviderFactory.create(this, 26);
        trackerMatcher = ProviderFactory.create(this, 28);
        secondaryProviderSet = ProviderFactory.create(this, 27);
        providerRegistry = ProviderFactory.create(this, 25);
        dataSourceList = ProviderFactory.create(this, 30);
        dashboardRepository = ProviderFactory.create(this, 29);
        notificationHelper = ProviderFactory.create(this, 31);
        waterIntakeDataSource = ProviderFactory.create(this, 34);
        weightTracker = ProviderFactory.create(this, 33);
        workoutManager = ProviderFactory.create(this, 32);
        reminderScheduler = ProviderFactory.create(this, 35);
    }

    /**
     * Builds new content and user repositories on every call; only the database comes from its
     * binding.
     */
    public static SessionRepository createSessionRepository(AppComponent component) {
        ContentRepository contentRepository = component.createContentRemote();
        UserRepository userRepository = component.createContentSyncer();
        YogaDatabase database = component.yogaDatabase.get();
        SessionDao sessionDao = database.poseDao();
        cj.q_2.s(sessionDao);
        dj.b_2 dispatcher = n0_2.b;
        cj.q_2.s(dispatcher);
        return new SessionRepository(contentRepository, userRepository, sessionDao, dispatcher);
    }

    @Override
    public final List<ContentSource> getDataSources() {
        // "userinfo.prefs" is opened twice, for the user id store and for SharedPrefsSource. Both
        // get the same file and, within a process, the same SharedPreferences instance.
        SharedPreferences userInfoPreferences = vc.a_2.a(appContext).getSharedPreferences("userinfo.prefs", 0);
        UserIdSharedPrefsStore userIdStore = new UserIdSharedPrefsStore(userInfoPreferences);
        PersonalDatabase waterIntakeDatabase = personalDatabase.get();
        DataMapper waterIntakeMapper = createDataMapper();
        Clock clock = new Clock();
        WaterIntakeRepository waterIntakeRepository = new WaterIntakeRepository(waterIntakeDatabase, waterIntakeMapper, clock);
        SharedPreferences sourcePreferences = vc.a_2.a(appContext).getSharedPreferences("userinfo.prefs", 0);
        SharedPrefsSource sharedPrefsSource = new SharedPrefsSource(sourcePreferences);
        Context context = appContext.a;
        cj.q_2.s(context);
        SharedPreferences targetWeightPreferences = context.getSharedPreferences("targetweight.prefs", 0);
        TargetWeightStore targetWeightStore = new TargetWeightStore(targetWeightPreferences);
        PersonalDatabase weightDatabase = personalDatabase.get();
        DataMapper weightMapper = createDataMapper();
        NoOpObserver observer = new NoOpObserver();
        WeightRepository weightRepository = new WeightRepository(weightDatabase, weightMapper, observer);
        PersonalDatabase userInfoDatabase = personalDatabase.get();
        DataMapper userInfoMapper = createDataMapper();
        UserInfoConverter userInfoConverter = new UserInfoConverter();
        UserInfoStore userInfoStore = new UserInfoStore(userInfoDatabase, userInfoMapper, userInfoConverter);
        PersonalDatabase workoutDatabase = personalDatabase.get();
        DataMapper workoutMapper = createDataMapper();
        IdGenerator idGenerator = new IdGenerator();
        // Seven sources in a fixed order. Each repository gets its own DataMapper, and all the
        // mappers share the environment configuration binding.
        return AppInitializer.listOf(new ContentSource[]{userIdStore, waterIntakeRepository, sharedPrefsSource, targetWeightStore, weightRepository, userInfoStore, new DbWorkoutRepository(workoutDatabase, workoutMapper, idGenerator)});
    }

    @Override
    public final List<SyncItem> getItems() {
        DataSynchronizer<WaterIntake> waterIntake = waterIntakeSynchronizer.get();
        DataSynchronizer<Weight> weight = weightSynchronizer.get();
        DataSynchronizer<UserInfo> userInfo = userInfoSynchronizer.get();
        DataSynchronizer<Workout> workout = workoutSynchronizer.get();
        // Fixed order: water intake, weight, user info, workout.
        return AppInitializer.listOf(new DataSynchronizer[]{waterIntake, weight, userInfo, workout});
    }

    @Override
    public final String getProviderName() {
        String authority = new ContextHolder(vc.a_2.a(appContext)).context.getString(R.string.coachsuite_yoga_authority);
        return authority;
    }

    @Override
    public final void startBackgroundWork(MainApplication application) {
        Context context = appContext.a;
        cj.q_2.s(context);
        EnvironmentConfig environmentConfig = appConfiguration.get();
        q6.d_2 flipper = flipperPlugin.get();
        AppLifecycleObserver observer = lifecycleObserver.get();
        new AppInitializer(context, environmentConfig, flipper, observer);
        // createTrackerManager builds new trackers on every call. This manager is therefore a
        // separate instance from the one binding 5 hands to MoneyManager.
        TrackerManager trackerManager = createTrackerManager();
        B2BManager b2BManager = b2bManager.get();
        FeatureFlipManager featureFlipManager = createFeedManager();
        MoneyManager money = moneyManager.get();
        Category category = coachSuiteApp.get();
        Context applicationContext = appContext.a;
        cj.q_2.s(applicationContext);
        cj.e_2 scope = AppInitializer.mainScope();
        ItemsProvider entryPoint = cj.q_2.I(applicationContext, ItemsProvider.class);
        // One CoachStartCoroutine per item from the ItemsProvider looked up for the application
        // context, all launched on the same main scope.
        for (SyncItem item : entryPoint.getItems()) {
            cj.i_2.q(scope, null, 0, new CoachStartCoroutine(item, null), 3);
        }
        // Trackers start before the B2B, feature-flip and money coroutines are launched.
        Iterator<Tracker> iterator = trackerManager.trackers.iterator();
        while (iterator.hasNext()) {
            iterator.next().start();
        }
        cj.i_2.q(b2BManager.scope, null, 0, new StartCoroutine(b2BManager, null), 3);
        cj.i_2.q(featureFlipManager.scope, null, 0, new StartContinuation(featureFlipManager, null), 3);
        // The money manager's start coroutine is skipped for Mental and Yoga and launched for
        // every other category.
        if (category != Category.Mental && category != Category.Yoga) {
            cj.i_2.q(money.scope, null, 0, new MoneyManagerStartCoroutine(money, null), 3);
        }
        zh.a_2<Object> contentWorkerProvider = this.contentWorkerManager;
        // The key is the worker's fully qualified class name written as a literal, here and in the
        // map below. Renaming or moving ContentWorkerManager needs both strings changed with it.
        gc.h_2.a("com.evrobex.android.yogacoach.data.remote.ContentWorkerManager", contentWorkerProvider);
        gc.i0_2 workerFactories = gc.i0_2.f(1, new Object[]{"com.evrobex.android.yogacoach.data.remote.ContentWorkerManager", contentWorkerProvider});
        application.workerFactory = new u3.a_2(workerFactories);
        createContentSyncer();
    }

    @Override
    public final RetainedComponentBuilder createComponentBuilder() {
        return new RetainedComponentBuilder(self);
    }

    /**
     * A new tracker per call, built on the storageProvider binding.
     */
    public final AppsFlyersTracker createHealthTrackerTracker() {
        return new AppsFlyersTracker(vc.a_2.a(appContext), storageProvider.get());
    }

    public final UserRepositoryImpl createHealthTracker() {
        return new UserRepositoryImpl(new ContextSource.Builder(vc.a_2.a(appContext)), getProviderName(), getAuthorities(), new MapRegistry.Builder<>());
    }

    /**
     * Fixed order: fitness, running, nutrition, mental. The yoga authority is not in this list;
     * getProviderName returns it. Binding 3, the synchronizers and createHealthTracker pair this
     * list with that name.
     */
    public final List<String> getAuthorities() {
        ContextHolder holder = new ContextHolder(vc.a_2.a(appContext));
        String[] authorities = new String[4];
        String fitnessAuthority = holder.context.getString(R.string.coachsuite_fitness_authority);
        authorities[0] = fitnessAuthority;
        String runningAuthority = holder.context.getString(R.string.coachsuite_running_authority);
        authorities[1] = runningAuthority;
        String nutritionAuthority = holder.context.getString(R.string.coachsuite_nutri_authority);
        authorities[2] = nutritionAuthority;
        String mentalAuthority = holder.context.getString(R.string.coachsuite_mental_authority);
        authorities[3] = mentalAuthority;
        return AppInitializer.listOf(authorities);
    }

    /**
     * Every call builds a new API client, storage and repository on the retrofit binding.
     */
    public final ContentRepository createContentRemote() {
        b0_2 retrofitInstance = retrofit.get();
        ContentApi contentApi = retrofitInstance.b(ContentApi.class);
        ContentApiClient contentApiClient = new ContentApiClient(contentApi);
        Context context = appContext.a;
        cj.q_2.s(context);
        ContentStorage contentStorage = new ContentStorage(context);
        dj.b_2 dispatcher = n0_2.b;
        cj.q_2.s(dispatcher);
        return new ContentRepository(contentApiClient, contentStorage, dispatcher);
    }

    /**
     * A new mapper per call, always built from the appConfiguration binding.
     */
    public final DataMapper createDataMapper() {
        return new DataMapper(appConfiguration.get());
    }

    /**
     * A new manager per call. startBackgroundWork and binding 24 each hold their own instance.
     */
    public final FeatureFlipManager createFeedManager() {
        Context context = appContext.a;
        cj.q_2.s(context);
        ExperimentConfiguration experimentConfiguration = new ExperimentConfiguration();
        EnvironmentConfig environmentConfig = appConfiguration.get();
        UserIdProvider userIdProvider = storageProvider.get();
        dj.b_2 dispatcher = n0_2.b;
        cj.q_2.s(dispatcher);
        return new FeatureFlipManager(context, experimentConfiguration, environmentConfig, userIdProvider, dispatcher);
    }

    public final gc.v_2 createInterceptors() {
        int sizeConstant = gc.v_2.r;
        gc.h_2.b(2, "expectedSize");
        gc.v_2.a_2 builder = new gc.v_2.a_2<>();
        EnvironmentConfig loggingConfiguration = appConfiguration.get();
        yj.b_2 loggingInterceptor = new yj.b_2(0);
        loggingInterceptor.c = loggingConfiguration.staging ? 4 : 1;
        q6.d_2 flipper = flipperPlugin.get();
        // The logging and flipper interceptors are added first, then the endpoint set or, on
        // staging, the single mock interceptor.
        builder.g(cj.i_2.D(new InterceptorWrapper[]{new InterceptorWrapper(loggingInterceptor), new InterceptorWrapper(new q6.a_2(flipper))}));
        EnvironmentConfig endpointConfiguration = appConfiguration.get();
        Set endpointInterceptors = bi.v_2.p;
        Iterable endpoints = gc.v_2.t(endpointInterceptors);
        // On staging, the endpoints are served through a mock interceptor.
        if (endpointConfiguration.staging) {
            ArrayList mockEndpoints = new ArrayList<>(bi.m_2.i0(endpoints, 10));
            for (Endpoint endpoint : (Iterable<Endpoint>) endpoints) {
                mockEndpoints.add(null);
            }
            MockInterceptor mockInterceptor = new MockInterceptor(mockEndpoints);
            endpointInterceptors = cj.i_2.C(new InterceptorWrapper(mockInterceptor));
        }
        builder.g(endpointInterceptors);
        return builder.h();
    }

    /**
     * The four synchronizer bindings read their migration state from this file.
     */
    public final SharedPreferences getMigrationPrefs() {
        SharedPreferences sharedPreferences = vc.a_2.a(appContext).getSharedPreferences("content_migration", 0);
        return sharedPreferences;
    }

    public final TrackerManager createTrackerManager() {
        EnvironmentConfig debugConfiguration = appConfiguration.get();
        DebugTracker debugTracker = new DebugTracker(debugConfiguration);
        Context context = appContext.a;
        cj.q_2.s(context);
        UserIdProvider userIdProvider = storageProvider.get();
        EnvironmentConfig amplitudeConfiguration = appConfiguration.get();
        AmplitudeTrackerConfiguration trackerConfiguration = new AmplitudeTrackerConfiguration();
        AmplitudeTracker amplitudeTracker = new AmplitudeTracker(context, userIdProvider, amplitudeConfiguration, trackerConfiguration);
        AppsFlyersTracker appsFlyersTracker = createHealthTrackerTracker();
        // Order: debug, Amplitude, AppsFlyer. Each call builds a new AmplitudeTracker and
        // AppsFlyersTracker.
        Iterable trackers = gc.v_2.t(cj.i_2.D(new TrackerHolder[]{new TrackerHolder(debugTracker), new TrackerHolder(amplitudeTracker), new TrackerHolder(appsFlyersTracker)}));
        int size = bi.m_2.i0(trackers, 10);
        ArrayList list = new ArrayList<>(size);
        for (TrackerHolder holder : (Iterable<TrackerHolder>) trackers) {
            list.add(holder.tracker);
        }
        return new TrackerManager(list);
    }

    /**
     * A new repository per call over the yogaDatabase binding.
     */
    public final UserRepository createContentSyncer() {
        YogaDatabase database = yogaDatabase.get();
        SettingsDao settingsDao = database.sessionDao();
        cj.q_2.s(settingsDao);
        dj.b_2 dispatcher = n0_2.b;
        cj.q_2.s(dispatcher);
        return new UserRepository(settingsDao, dispatcher);
    }

    /** Creates the binding registered under {@code providerId}. */
    public static final class ComponentProvider<T> implements zh.a_2<T> {

        public final AppComponent component;

        public final int providerId;

        public ComponentProvider(AppComponent component, int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        @Override
        public final T get() {
            // The cast to T is unchecked. An id paired with the wrong field still compiles and
            // only fails with a ClassCastException where the value is first used as the field's
            // type.
            switch (providerId) {
                case 0:
                    return (T) new EnvironmentConfig();
                case 1:
                    return (T) new q6.d_2();
                case 2:
                    return (T) new AppLifecycleObserver();
                case 3: {
                    Context context = component.appContext.a;
                    cj.q_2.s(context);
                    String providerName = component.getProviderName();
                    List<String> authorities = component.getAuthorities();
                    ListRegistry.Builder registryBuilder = new ListRegistry.Builder<>();
                    DnsResolver module = new DnsResolver();
                    gc.v_2 initialProviderSet = gc.v_2.t(bi.v_2.p);
                    // One UserIdContextStore is made per entry of allProviders, which combines the
                    // four authorities with this app's own provider name.
                    ArrayList allProviders = bi.r_2.E0(authorities, AppInitializer.singletonListOf(providerName));
                    int size = bi.m_2.i0(allProviders, 10);
                    ArrayList contextStores = new ArrayList<>(size);
                    for (String name : (ArrayList<String>) allProviders) {
                        contextStores.add(new UserIdContextStore(context, name));
                    }
                    ProviderEntry initialProvider = (ProviderEntry) bi.r_2.t0(initialProviderSet);
                    return (T) new UserIdProviderSynchronized(contextStores, registryBuilder, module);
                }
                case 4: {
                    AppComponent owner = component;
                    Context context = owner.appContext.a;
                    cj.q_2.s(context);
                    EnvironmentConfig configuration = owner.appConfiguration.get();
                    String baseUrl = context.getString(configuration.staging ? R.string.b2b_premium_stage_url
                            : R.string.b2b_premium_prod_url);
                    Iterable interceptors = owner.createInterceptors();
                    u_2.a_2 clientBuilder = new u_2.a_2();
                    TimeUnit unit = TimeUnit.SECONDS;
                    clientBuilder.r = nj.b_2.b(unit);
                    clientBuilder.s = nj.b_2.b(unit);
                    int size = bi.m_2.i0(interceptors, 10);
                    ArrayList clientInterceptors = new ArrayList<>(size);
                    for (InterceptorWrapper wrapper : (Iterable<InterceptorWrapper>) interceptors) {
                        clientInterceptors.add(wrapper.interceptor);
                    }
                    cj.q_2.j(clientBuilder, clientInterceptors);
                    u_2 client = new u_2(clientBuilder);
                    jj.a_2 defaultJson = jj.a_2.d;
                    jj.e_2 defaultConfiguration = defaultJson.a;
                    boolean prettyPrint = defaultConfiguration.e;
                    String prettyPrintIndent = defaultConfiguration.g;
                    boolean useArrayPolymorphism = defaultConfiguration.i;
                    String classDiscriminator = defaultConfiguration.j;
                    cb.f_2 serializersModule = defaultJson.b;
                    ai.s_2 unitValue = ai.s_2.a;
                    // These are the JSON builder's own rules. Array polymorphism is allowed only
                    // with the discriminator "type". An indent other than the default four spaces
                    // is allowed only when pretty printing. A custom indent may contain only
                    // space, tab, carriage return and newline. For example, prettyPrint false with
                    // a two-space indent throws.
                    if (useArrayPolymorphism && !ni.l_2.a(classDiscriminator, "type")) {
                        String message = "Class discriminator should not be specified when array polymorphism is specified"
                                .toString();
                        throw new IllegalArgumentException(message);
                    }
                    if (!prettyPrint) {
                        if (!ni.l_2.a(prettyPrintIndent, "    ")) {
                            String message = "Indent should not be specified when default printing mode is used"
                                    .toString();
                            throw new IllegalArgumentException(message);
                        }
                    } else if (!ni.l_2.a(prettyPrintIndent, "    ")) {
                        int index = 0;
                        boolean onlyWhitespace;
                        while (true) {
                            if (index >= prettyPrintIndent.length()) {
                                onlyWhitespace = true;
                                break;
                            }
                            char symbol = prettyPrintIndent.charAt(index);
                            index++;
                            if (symbol != ' ' && symbol != '\t' && symbol != '\r' && symbol != '\n') {
                                onlyWhitespace = false;
                                break;
                            }
                        }
                        if (!onlyWhitespace) {
                            String message = ni.l_2.k("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ",
                                    prettyPrintIndent).toString();
                            throw new IllegalArgumentException(message);
                        }
                    }
                    // Every setting is copied from the default configuration except the second
                    // argument, which is forced to true.
                    jj.e_2 jsonConfiguration = new jj.e_2(defaultConfiguration.a, true, defaultConfiguration.c, defaultConfiguration.d,
                            prettyPrint, defaultConfiguration.f, prettyPrintIndent, defaultConfiguration.h, useArrayPolymorphism,
                            classDiscriminator, defaultConfiguration.k, defaultConfiguration.l);
                    jj.p_2 json = new jj.p_2(jsonConfiguration, serializersModule);
                    b0_2.b_2 retrofitBuilder = new b0_2.b_2();
                    retrofitBuilder.a(baseUrl);
                    retrofitBuilder.b = client;
                    Pattern mediaTypePattern = mj.s_2.d;
                    mj.s_2 mediaType = mj.s_2.a_2.a("application/json");
                    lc.d_2.a_2 serializer = new lc.d_2.a_2(json);
                    lc.b_2 converterFactory = new lc.b_2(mediaType, serializer);
                    retrofitBuilder.d.add(converterFactory);
                    b0_2 b2bRetrofit = retrofitBuilder.b();
                    dj.b_2 ioDispatcher = n0_2.b;
                    cj.q_2.s(ioDispatcher);
                    // createHealthTracker builds a new UserRepositoryImpl per call. The remote
                    // service and the manager below therefore hold two separate instances.
                    UserRepositoryImpl serviceUserRepository = owner.createHealthTracker();
                    B2BRemoteService remoteService = new B2BRemoteService(b2bRetrofit, ioDispatcher, serviceUserRepository);
                    dj.c_2 mainDispatcher = n0_2.a;
                    cj.q_2.s(mainDispatcher);
                    UserRepositoryImpl userRepository = component.createHealthTracker();
                    Context preferencesContext = component.appContext.a;
                    cj.q_2.s(preferencesContext);
                    // B2BManager and MoneyManager both open "user.prefs" in private mode. Android
                    // returns one SharedPreferences instance per file name within a process, so
                    // they see each other's writes.
                    SharedPreferences sharedPreferences = preferencesContext.getSharedPreferences("user.prefs", 0);
                    cj.q_2.s(sharedPreferences);
                    return (T) new B2BManager(remoteService, mainDispatcher, userRepository, sharedPreferences);
                }
                case 5: {
                    Context context = component.appContext.a;
                    cj.q_2.s(context);
                    UserIdProvider userIdProvider = component.storageProvider.get();
                    MoneyManagerConfiguration configuration = new MoneyManagerConfiguration();
                    DataMapper mapper = component.createDataMapper();
                    EnvironmentConfig environmentConfig = component.appConfiguration.get();
                    AppsFlyersTracker appsFlyersTracker = component.createHealthTrackerTracker();
                    TrackerManager trackerManager = component.createTrackerManager();
                    AppLifecycleObserver observer = component.lifecycleObserver.get();
                    dj.c_2 mainDispatcher = n0_2.a;
                    cj.q_2.s(mainDispatcher);
                    Context preferencesContext = component.appContext.a;
                    cj.q_2.s(preferencesContext);
                    SharedPreferences sharedPreferences = preferencesContext.getSharedPreferences("user.prefs", 0);
                    cj.q_2.s(sharedPreferences);
                    return (T) new MoneyManager(context, userIdProvider, configuration, mapper, environmentConfig, appsFlyersTracker,
                            trackerManager, observer, mainDispatcher, sharedPreferences);
                }
                case 6: {
                    Context context = component.appContext.a;
                    cj.q_2.s(context);
                    // Fitness is the default. It is kept when the package matches the fitness
                    // package, and also when no package matches, after the log line.
                    Category category = Category.Fitness;
                    String packageName = context.getApplicationInfo().packageName;
                    if (!ni.l_2.a(packageName, context.getString(R.string.coachsuite_fitness_package))) {
                        if (ni.l_2.a(packageName, context.getString(R.string.coachsuite_running_package))) {
                            category = Category.Running;
                        } else if (ni.l_2.a(packageName, context.getString(R.string.coachsuite_nutrition_package))) {
                            category = Category.Nutrition;
                        } else if (ni.l_2.a(packageName, context.getString(R.string.coachsuite_mental_package))) {
                            category = Category.Mental;
                        } else if (ni.l_2.a(packageName, context.getString(R.string.coachsuite_yoga_package))) {
                            category = Category.Yoga;
                        } else {
                            Logger.log(ni.l_2.k("Package not found : ", packageName));
                        }
                    }
                    return (T) category;
                }
                case 7:
                    return (T) new u3.b_2() {
                        @Override
                        public final ContentWorkerManager a(Context context, WorkerParameters parameters) {
                            // Each worker gets a fresh ContentRepository from createContentRemote.
                            return new ContentWorkerManager(context, parameters, ComponentProvider.this.component.createContentRemote());
                        }
                    };
                case 8: {
                    Iterable interceptors = component.createInterceptors();
                    u_2.a_2 clientBuilder = new u_2.a_2();
                    TimeUnit unit = TimeUnit.SECONDS;
                    clientBuilder.r = nj.b_2.b(unit);
                    clientBuilder.s = nj.b_2.b(unit);
                    int size = bi.m_2.i0(interceptors, 10);
                    ArrayList clientInterceptors = new ArrayList<>(size);
                    for (InterceptorWrapper wrapper : (Iterable<InterceptorWrapper>) interceptors) {
                        clientInterceptors.add(wrapper.interceptor);
                    }
                    cj.q_2.j(clientBuilder, clientInterceptors);
                    u_2 client = new u_2(clientBuilder);
                    b0_2.b_2 retrofitBuilder = new b0_2.b_2();
                    retrofitBuilder.b = client;
                    // The content client uses one base URL setting whatever the staging flag. It
                    // uses the default JSON configuration, unlike the B2B client in binding 4.
                    retrofitBuilder.a(component.appContext.a.getString(R.string.content_base_url));
                    jj.a_2.a_3 defaultJson = jj.a_2.d;
                    Pattern mediaTypePattern = mj.s_2.d;
                    mj.s_2 mediaType = mj.s_2.a_2.a("application/json");
                    lc.d_2.a_2 serializer = new lc.d_2.a_2(defaultJson);
                    lc.b_2 converterFactory = new lc.b_2(mediaType, serializer);
                    retrofitBuilder.d.add(converterFactory);
                    return (T) retrofitBuilder.b();
                }
                case 9: {
                    Context context = component.appContext.a;
                    cj.q_2.s(context);
                    a0_2.a_2 databaseBuilder = x_2.a(context, YogaDatabase.class, "databases");
                    databaseBuilder.m = "databases/database.db";
                    return (T) databaseBuilder.b();
                }
                case 10: {
                    Context context = component.appContext.a;
                    cj.q_2.s(context);
                    return (T) x_2.a(context, PersonalDatabase.class, "PERSONAL_DB_NAME").b();
                }
                case 11: {
                    AppComponent owner = component;
                    String providerName = owner.getProviderName();
                    List authorities = owner.getAuthorities();
                    SharedPreferences preferences = owner.getMigrationPrefs();
                    String migrationProviderName = owner.getProviderName();
                    List migrationAuthorities = owner.getAuthorities();
                    Context migrationContext = owner.appContext.a;
                    cj.q_2.s(migrationContext);
                    Clock migrationClock = new Clock();
                    DataMapper migrationMapper = owner.createDataMapper();
                    dj.b_2 dispatcher = n0_2.b;
                    cj.q_2.s(dispatcher);
                    WaterIntakeRepositoryFactory migrationFactory = new WaterIntakeRepositoryFactory(migrationContext, migrationClock, migrationMapper, dispatcher);
                    cj.q_2.s(dispatcher);
                    // The migration side reads the "content_migration" preferences through its own
                    // factory. That factory is a separate instance from the live factory below,
                    // built from the same kind of inputs and sharing the one dispatcher.
                    SharedPrefsStore.Builder migration = new SharedPrefsStore.Builder<>(preferences, migrationProviderName, migrationAuthorities, migrationFactory, dispatcher);
                    Context context = owner.appContext.a;
                    cj.q_2.s(context);
                    Clock clock = new Clock();
                    DataMapper mapper = owner.createDataMapper();
                    cj.q_2.s(dispatcher);
                    WaterIntakeRepositoryFactory factory = new WaterIntakeRepositoryFactory(context, clock, mapper, dispatcher);
                    // The name passed to build tells the four synchronizers apart: "WaterIntake",
                    // "Weight", "UserInfo", "Workout".
                    return (T) new DataSynchronizer.Builder<>(providerName, authorities, migration, factory, dispatcher).build("WaterIntake");
                }
                case 12: {
                    AppComponent owner = component;
                    String providerName = owner.getProviderName();
                    List authorities = owner.getAuthorities();
                    SharedPreferences preferences = owner.getMigrationPrefs();
                    String migrationProviderName = owner.getProviderName();
                    List migrationAuthorities = owner.getAuthorities();
                    Context migrationContext = owner.appContext.a;
                    cj.q_2.s(migrationContext);
                    NoOpObserver migrationObserver = new NoOpObserver();
                    DataMapper migrationMapper = owner.createDataMapper();
                    dj.b_2 dispatcher = n0_2.b;
                    cj.q_2.s(dispatcher);
                    WeightRepositoryFactory migrationFactory = new WeightRepositoryFactory(migrationContext, migrationObserver, migrationMapper, dispatcher);
                    cj.q_2.s(dispatcher);
                    SharedPrefsStore.Builder migration = new SharedPrefsStore.Builder<>(preferences, migrationProviderName, migrationAuthorities, migrationFactory, dispatcher);
                    Context context = owner.appContext.a;
                    cj.q_2.s(context);
                    NoOpObserver observer = new NoOpObserver();
                    DataMapper mapper = owner.createDataMapper();
                    cj.q_2.s(dispatcher);
                    WeightRepositoryFactory factory = new WeightRepositoryFactory(context, observer, mapper, dispatcher);
                    // Same shape as binding 11; only the factory type, its observer and the build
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
                    Context migrationContext = owner.appContext.a;
                    cj.q_2.s(migrationContext);
                    UserInfoConverter migrationConverter = new UserInfoConverter();
                    DataMapper migrationMapper = owner.createDataMapper();
                    dj.b_2 dispatcher = n0_2.b;
                    cj.q_2.s(dispatcher);
                    UserInfoRepositoryFactory migrationFactory = new UserInfoRepositoryFactory(migrationContext, migrationConverter, migrationMapper, dispatcher);
                    cj.q_2.s(dispatcher);
                    SharedPrefsStore.Builder migration = new SharedPrefsStore.Builder<>(preferences, migrationProviderName, migrationAuthorities, migrationFactory, dispatcher);
                    Context context = owner.appContext.a;
                    cj.q_2.s(context);
                    UserInfoConverter converter = new UserInfoConverter();
                    DataMapper mapper = owner.createDataMapper();
                    cj.q_2.s(dispatcher);
                    UserInfoRepositoryFactory factory = new UserInfoRepositoryFactory(context, converter, mapper, dispatcher);
                    // Same shape as binding 11, with a UserInfoConverter in each factory.
                    return (T) new DataSynchronizer.Builder<>(providerName, authorities, migration, factory, dispatcher).build("UserInfo");
                }
                case 14: {
                    AppComponent owner = component;
                    String providerName = owner.getProviderName();
                    List authorities = owner.getAuthorities();
                    SharedPreferences preferences = owner.getMigrationPrefs();
                    String migrationProviderName = owner.getProviderName();
                    List migrationAuthorities = owner.getAuthorities();
                    Context migrationContext = owner.appContext.a;
                    cj.q_2.s(migrationContext);
                    IdGenerator migrationIdGenerator = new IdGenerator();
                    DataMapper migrationMapper = owner.createDataMapper();
                    dj.b_2 dispatcher = n0_2.b;
                    cj.q_2.s(dispatcher);
                    WorkoutRepositoryFactory migrationFactory = new WorkoutRepositoryFactory(migrationContext, migrationIdGenerator, migrationMapper, dispatcher);
                    cj.q_2.s(dispatcher);
                    SharedPrefsStore.Builder migration = new SharedPrefsStore.Builder<>(preferences, migrationProviderName, migrationAuthorities, migrationFactory, dispatcher);
                    Context context = owner.appContext.a;
                    cj.q_2.s(context);
                    IdGenerator idGenerator = new IdGenerator();
                    DataMapper mapper = owner.createDataMapper();
                    cj.q_2.s(dispatcher);
                    WorkoutRepositoryFactory factory = new WorkoutRepositoryFactory(context, idGenerator, mapper, dispatcher);
                    // Same shape as binding 11, with a separate IdGenerator in each factory.
                    return (T) new DataSynchronizer.Builder<>(providerName, authorities, migration, factory, dispatcher).build("Workout");
                }
                case 15:
                    return (T) new DefaultComponentFactory();
                case 16: {
                    DataSynchronizer<Weight> synchronizer = component.weightSynchronizer.get();
                    return (T) new WeightManager(synchronizer);
                }
                case 17: {
                    AppComponent owner = component;
                    Context context = owner.appContext.a;
                    cj.q_2.s(context);
                    TargetWeightPreference.ContextHolder preferenceContext = new TargetWeightPreference.ContextHolder(context);
                    String providerName = owner.getProviderName();
                    List<String> authorities = owner.getAuthorities();
                    MapRegistry.Builder registryBuilder = new MapRegistry.Builder<>();
                    LabelProvider labelProvider = new LabelProvider(preferenceContext, providerName, authorities, registryBuilder);
                    return (T) new UserInfoConverter(labelProvider);
                }
                case 18: {
                    DataSynchronizer<WaterIntake> synchronizer = component.waterIntakeSynchronizer.get();
                    return (T) new WaterIntakeManager(synchronizer);
                }
                case 19:
                    return (T) new CalendarManager();
                case 20: {
                    Context context = component.appContext.a;
                    cj.q_2.s(context);
                    dj.b_2 dispatcher = n0_2.b;
                    cj.q_2.s(dispatcher);
                    return (T) new StepsClientHolder(context, dispatcher);
                }
                case 21: {
                    AppComponent owner = component;
                    WaterIntakeManager waterIntakeManager = owner.waterIntakeManager.get();
                    WeightManager weightManager = owner.weightRepository.get();
                    CalendarManager calendarManager = owner.calendarManager.get();
                    AppLifecycleObserver observer = owner.lifecycleObserver.get();
                    dj.c_2 mainDispatcher = n0_2.a;
                    cj.q_2.s(mainDispatcher);
                    y0_2 defaultScope = y0_2.p;
                    CalendarDate date = calendarManager.date;
                    WaterIntakeDailyGoal dailyGoal = new WaterIntakeDailyGoal(waterIntakeManager, weightManager, date, calendarManager, observer, defaultScope, mainDispatcher);
                    // The start job is launched as soon as the goal is built. Each run of this
                    // case starts one, and the goal keeps the calendar's date as read at that
                    // moment.
                    cj.i_2.q(dailyGoal.scope, null, 0, new WaterIntakeStartJob(dailyGoal, null), 3);
                    return (T) dailyGoal;
                }
                case 22: {
                    AppComponent owner = component;
                    CalendarManager calendarManager = owner.calendarManager.get();
                    StepsClientHolder stepsClientHolder = owner.stepsManager.get();
                    AppLifecycleObserver observer = owner.lifecycleObserver.get();
                    dj.c_2 mainDispatcher = n0_2.a;
                    cj.q_2.s(mainDispatcher);
                    y0_2 defaultScope = y0_2.p;
                    CalendarDate date = calendarManager.date;
                    StepsDailyGoal dailyGoal = new StepsDailyGoal(date, stepsClientHolder, defaultScope, mainDispatcher, observer);
                    // Started right after construction, like the water intake goal; the date is
                    // read from the calendar at this moment.
                    StepsDailyGoal.start(dailyGoal);
                    return (T) dailyGoal;
                }
                case 23: {
                    SessionRepository sessionRepository = AppComponent.createSessionRepository(component);
                    return (T) new AgendaRepository(sessionRepository);
                }
                case 24: {
                    FeatureFlipManager featureFlipManager = component.createFeedManager();
                    return (T) new FeatureFlipRepository(featureFlipManager);
                }
                case 25: {
                    AppComponent owner = component;
                    // The primary set (binding 26) comes before the secondary set (binding 27) in
                    // the registry list.
                    Iterable providers = gc.v_2.s(2, owner.primaryProviderSet.get(), owner.secondaryProviderSet.get());
                    int size = bi.m_2.i0(providers, 10);
                    ArrayList list = new ArrayList<>(size);
                    for (ProviderWrapper wrapper : (Iterable<ProviderWrapper>) providers) {
                        list.add(wrapper.provider);
                    }
                    return (T) new ProviderRegistry(list);
                }
                case 26: {
                    DefaultMatcher defaultMatcher = DefaultMatcher.INSTANCE;
                    Iterable matchers = gc.v_2.t(cj.i_2.C(new MatcherWrapper(defaultMatcher)));
                    int size = bi.m_2.i0(matchers, 10);
                    ArrayList list = new ArrayList<>(size);
                    for (MatcherWrapper wrapper : (Iterable<MatcherWrapper>) matchers) {
                        list.add(wrapper.matcher);
                    }
                    MatcherSet matcherSet = new MatcherSet(list);
                    return (T) new ProviderWrapper(matcherSet);
                }
                case 27: {
                    TrackerMatcherSet trackerMatcherSet = component.trackerMatcher.get();
                    return (T) new ProviderWrapper(trackerMatcherSet);
                }
                case 28: {
                    AppComponent owner = component;
                    AppsFlyersTracker appsFlyersTracker = owner.createHealthTrackerTracker();
                    int sizeConstant = gc.v_2.r;
                    gc.h_2.b(2, "expectedSize");
                    gc.v_2.a_2 builder = new gc.v_2.a_2<>();
                    // The single ProviderMatcher comes first, then the entries of bi.v_2.p; the
                    // unwrapped list keeps that order.
                    builder.g(cj.i_2.C(new ProviderMatcher()));
                    builder.g(bi.v_2.p);
                    Iterable matchers = builder.h();
                    int size = bi.m_2.i0(matchers, 10);
                    ArrayList list = new ArrayList<>(size);
                    for (ProviderMatcher providerMatcher : (Iterable<ProviderMatcher>) matchers) {
                        list.add(providerMatcher.matcher);
                    }
                    return (T) new TrackerMatcherSet(appsFlyersTracker, list);
                }
                case 29: {
                    Category category = component.coachSuiteApp.get();
                    List<ProviderConfig> sources = component.dataSourceList.get();
                    return (T) new DashboardRepository(category, sources);
                }
                case 30: {
                    Iterable authorities = component.getAuthorities();
                    Context context = component.appContext.a;
                    cj.q_2.s(context);
                    Map<String, Category> categories = CoachTypeRegistry.categories;
                    ArrayList configs = new ArrayList<>();
                    // Each authority takes the category of the first registry key that vi.m_2.B0
                    // accepts for it, in the map's iteration order. Authorities with no match are
                    // dropped, so the list may hold fewer than four configs or none. The app's own
                    // provider name is not looked up.
                    for (String providerName : (Iterable<String>) authorities) {
                        Map<String, Category> registry = CoachTypeRegistry.categories;
                        Iterator<Map.Entry<String, Category>> iterator = registry.entrySet().iterator();
                        Category category;
                        while (true) {
                            if (!iterator.hasNext()) {
                                category = null;
                                break;
                            }
                            Map.Entry<String, Category> entry = iterator.next();
                            String key = entry.getKey();
                            if (vi.m_2.B0(providerName, key)) {
                                category = entry.getValue();
                                break;
                            }
                        }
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
                    Context context = component.appContext.a;
                    cj.q_2.s(context);
                    return (T) new StringResolver(context);
                }
                case 32: {
                    DataSynchronizer<Workout> synchronizer = component.workoutSynchronizer.get();
                    // Workout needs calories, which needs weight and user info. That is why ids
                    // 34, 33 and 32 are assigned in that order.
                    CaloriesManager caloriesManager = component.weightTracker.get();
                    Category category = component.coachSuiteApp.get();
                    return (T) new WorkoutManager(synchronizer, caloriesManager, category);
                }
                case 33: {
                    WeightManager weightManager = component.weightRepository.get();
                    UserInfoManager userInfoManager = component.waterIntakeDataSource.get();
                    return (T) new CaloriesManager(weightManager, userInfoManager);
                }
                case 34: {
                    DataSynchronizer<UserInfo> synchronizer = component.userInfoSynchronizer.get();
                    return (T) new UserInfoManager(synchronizer);
                }
                case 35: {
                    Context context = component.appContext.a;
                    cj.q_2.s(context);
                    dj.b_2 dispatcher = n0_2.b;
                    cj.q_2.s(dispatcher);
                    return (T) new MediaCacheHolder(context, dispatcher);
                }
                default: {
                    int id = providerId;
                    // Reached only for an id with no case above; the AssertionError carries that
                    // id.
                    throw new AssertionError(id);
                }
            }
        }

        public static final class DefaultComponentFactory implements ComponentFactory {
        }
    }
}
