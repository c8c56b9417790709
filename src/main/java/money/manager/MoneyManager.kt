package money.manager

import analytics.CombinedAnalytics
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Handler
import android.preference.PreferenceManager
import app.lifecycle.flow.BooleanFilterCollector
import app.lifecycle.flow.UnitMapCollector
import appconfig.AppConfiguration
import tracking.AppsFlyersTracker
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import purchasetracking.PurchaseSubscriptionTracker
import app.identity.UserIdProvider
import java.util.Collections
import java.util.concurrent.Executors

/**
 * Sets up purchases once and refreshes premium status each time the app returns to the foreground.
 */
class MoneyManager(
    private val context: Context,
    private val userIdProvider: UserIdProvider,
    val configuration: MoneyManagerConfiguration = MoneyManagerConfiguration(),
    analytics: CombinedAnalytics,
    val appConfiguration: AppConfiguration,
    val appsFlyerIdProvider: AppsFlyersTracker,
    purchaseTracker: PurchaseSubscriptionTracker,
    val appLifecycleObserver: AppLifecycleObserver,
    dispatcherContext: CoroutineDispatcher,
    val preferences: SharedPreferences,
) {
    private var foregroundObserved = false
    private var setupJob: Job? = null
    /**
     * SupervisorJob keeps a failed setup from cancelling the foreground collector or later status
     * updates.
     */
    val scope: CoroutineScope = CoroutineScope(dispatcherContext + SupervisorJob())
    /**
     * Starts from the last persisted status, so readers see it before the first refresh completes.
     */
    internal val isPremiumState = MutableStateFlow(
        value = preferences.getBoolean("moneyManager.isPremium", false)
    )

    /**
     * A missing entitlement entry counts as not premium.
     */
    internal fun isPremium(customerInfo: gh.r_2): Boolean {
        return customerInfo.t.q[configuration.premiumEntitlementId]?.q == true
    }

    suspend fun runSetupAndRegister() {
        // Only the first call launches setup. Later calls join the same job, even after it has
        // finished or failed.
        if (setupJob == null) {
            setupJob = scope.launch {
                val userId = userIdProvider.getUserId()
                Logger.log("[MoneyManager] - setup userId:$userId")
                val scheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
                // These checks throw inside the launched job, not to the caller. join still
                // returns normally, and setup stops before any instance is built.
                if (context.checkCallingOrSelfPermission("android.permission.INTERNET") != PackageManager.PERMISSION_GRANTED) {
                    throw IllegalArgumentException("Purchases requires INTERNET permission.")
                }
                if (configuration.revenueCatApiKey.isBlank()) {
                    throw IllegalArgumentException("API key must be set. Get this from the RevenueCat web app")
                }
                if (context.applicationContext !is Application) {
                    throw IllegalArgumentException("Needs an application context.")
                }
                val application = context.applicationContext as Application
                val platformInfo = hh.a_2(context, false, gh.y_2.l, 3)
                val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                    application
                )
                // ETags are kept in their own preferences file named after the package, apart from
                // the default preferences.
                val sharedPreferences = context.getSharedPreferences(
                    "${context.packageName}_preferences_etags",
                    Context.MODE_PRIVATE
                )

                val etagCache = kh.a_2(sharedPreferences)
                val executorHolder = hh.i_2(scheduledExecutorService)
                val requestClient = k4.q_2(platformInfo, etagCache)
                val backend = hh.f_2(
                    configuration.revenueCatApiKey,
                    executorHolder,
                    requestClient
                )
                val backendWrapper = oh.m_2(backend)
                val userPrefs = jh.e_2(defaultSharedPreferences, configuration.revenueCatApiKey)
                val listenerSource = lh.a_2.a_3(application)
                val mainHandler = Handler(application.mainLooper)
                val purchasesHandler = lh.a_2(listenerSource, mainHandler, userPrefs)
                val deviceCache = ph.a_2(userPrefs)
                val productHelper = oh.b_2(executorHolder)
                val timeHelper = androidx.compose.ui.platform.c0_2()
                val identityHelper = r7.b_2(userPrefs, deviceCache, backend)
                val productsManager = oh.g_2(
                    deviceCache,
                    backendWrapper,
                    productHelper,
                    timeHelper
                )
                val instance = gh.y_2(
                    application,
                    userId,
                    backend,
                    purchasesHandler,
                    userPrefs,
                    executorHolder,
                    identityHelper,
                    productsManager,
                    platformInfo
                )
                // Shut down the previously configured shared instance before replacing it
                val existingInstance = gh.y_2.n
                // The old instance is torn down before the new one is published, so only one stays
                // registered.
                if (existingInstance != null) {
                    synchronized(existingInstance) {
                        existingInstance.l(
                            gh.x0_2.a(existingInstance.h(), Collections.emptyMap(), null, false, 123)
                        )
                    }
                    val identityExecutor = existingInstance.e.e
                    synchronized(identityExecutor.a) {
                        identityExecutor.a.shutdownNow()
                    }
                    val listenerHelper = existingInstance.f
                    synchronized(listenerHelper) {
                        listenerHelper.b = null
                    }
                    listenerHelper.e()
                    synchronized(existingInstance) {
                        existingInstance.l(gh.x0_2.a(existingInstance.h(), null, null, false, 125))
                    }
                    existingInstance.e(gh.z_2(existingInstance))
                }
                // From here on, lookups through gh.y_2.c_2.a() are meant to resolve to this
                // instance.
                gh.y_2.n = instance
                // A postponed entry reaches this point without a JSON payload
                val iterator = gh.y_2.m.iterator()
                // An empty queue passes. Any queued entry aborts setup here.
                if (iterator.hasNext()) {
                    iterator.next() as ih.a_2
                    throw NullPointerException("jsonObject")
                }
                val sharedInstance = gh.y_2.c_2.a()
                android.support.v4.media.a_2.g(
                    arrayOf<Any>("collectDeviceIdentifiers"),
                    1,
                    "%s called",
                    "java.lang.String.format(this, *args)",
                    hh.j_2.DEBUG
                )
                val appsFlyerLink = sharedInstance.j
                val appUserId = sharedInstance.g()
                val applicationContext = sharedInstance.d
                appsFlyerLink.a(applicationContext, oh.f_2(appsFlyerLink, appUserId))
                // This is looked up again rather than reusing sharedInstance, so both calls go
                // through the same accessor.
                val currentInstance = gh.y_2.c_2.a()
                val appsFlyerUID = appsFlyerIdProvider.getUID()
                android.support.v4.media.a_2.g(
                    arrayOf<Any>("setAppsflyerID"),
                    1,
                    "%s called",
                    "java.lang.String.format(this, *args)",
                    hh.j_2.DEBUG
                )
                val currentLink = currentInstance.j
                val currentUserId = currentInstance.g()
                val currentContext = currentInstance.d
                currentLink.a(currentContext, oh.h_2(currentLink, appsFlyerUID, currentUserId))
                // The debug flag is set only when every earlier step succeeded.
                ai.f_2.p = appConfiguration.debug
            }
        }
        // The first call waits for setup here. Later calls return immediately once the job is
        // complete.
        setupJob?.join()
        // This flag is never reset, so only one foreground collector exists for the manager's
        // lifetime.
        if (!foregroundObserved) {
            foregroundObserved = true
            scope.launch {
                appLifecycleObserver.foregroundFlow.collect(
                    BooleanFilterCollector(UnitMapCollector(FlowCollector<Unit> {
                        Logger.log("[MoneyManager] - appForegroundObs collect")
                        // The refresh launches its update on scope, not as a child, so this block
                        // does not wait for the status to be written.
                        coroutineScope {
                            RefreshUserInfoContinuation(this@MoneyManager).invoke()
                        }
                    }))
                )
            }
        }
    }

}
