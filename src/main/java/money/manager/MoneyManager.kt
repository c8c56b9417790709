/*
 * Configures the RevenueCat Purchases singleton for the current user and keeps a premium flag that
 * starts from a stored SharedPreferences value. runSetupAndRegister launches setup on the shared
 * scope and waits for it. It then starts a collector that refreshes customer info whenever the
 * lifecycle observer's foreground flow, wrapped in BooleanFilterFlow and UnitMappedFlow, emits.
 * Refreshed results reach isPremiumState and preferences through RefreshUserInfoContinuation and
 * UpdateIsPremiumCoroutine.
 */
package money.manager

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import app.lifecycle.flow.BooleanFilterFlow
import app.lifecycle.flow.UnitMappedFlow
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import config.EnvironmentConfig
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
import app.identity.UserIdProvider

class MoneyManager(
    private val context: Context,
    private val userIdProvider: UserIdProvider,
    val configuration: MoneyManagerConfiguration = MoneyManagerConfiguration(),
    val appConfiguration: EnvironmentConfig,
    val appsFlyerIdProvider: AppsFlyersTracker,
    val appLifecycleObserver: AppLifecycleObserver,
    dispatcherContext: CoroutineDispatcher,
    val preferences: SharedPreferences,
) {
    /**
     * Makes sure only one foreground collector is launched per instance, however often
     * runSetupAndRegister is called.
     */
    private var foregroundObserved = false
    /**
     * Holds the setup launch. A later call that finds it non-null skips launching and only joins
     * the existing job.
     */
    private var setupJob: Job? = null
    /**
     * SupervisorJob stops a failing child, such as a setup that throws, from cancelling the other
     * coroutines in this scope.
     */
    val scope: CoroutineScope = CoroutineScope(dispatcherContext + SupervisorJob())
    /**
     * Starts from the last persisted value, so readers see the earlier status before any refresh.
     * It is false when the key is absent.
     */
    internal val isPremiumState = MutableStateFlow(
        value = preferences.getBoolean("moneyManager.isPremium", false)
    )

    /**
     * Returns true only when the entitlement named by premiumEntitlementId exists and is active. A
     * missing entitlement gives null, and null == true is false.
     */
    internal fun isPremium(customerInfo: CustomerInfo): Boolean {
        return customerInfo.entitlements.all[configuration.premiumEntitlementId]?.isActive == true
    }

    suspend fun runSetupAndRegister() {
        if (setupJob == null) {
            setupJob = scope.launch {
                val userId = userIdProvider.getUserId()
                Logger.log("[MoneyManager] - setup userId:$userId")
                // These checks run after getUserId and before configure. A throw ends the setup
                // job with Purchases left unconfigured.
                if (context.checkCallingOrSelfPermission("android.permission.INTERNET") != PackageManager.PERMISSION_GRANTED) {
                    throw IllegalArgumentException("Purchases requires INTERNET permission.")
                }
                if (configuration.revenueCatApiKey.isBlank()) {
                    throw IllegalArgumentException("API key must be set. Get this from the RevenueCat web app")
                }
                // The cast on the next line relies on this check.
                if (context.applicationContext !is Application) {
                    throw IllegalArgumentException("Needs an application context.")
                }
                val application = context.applicationContext as Application
                Purchases.configure(
                    PurchasesConfiguration.Builder(application, configuration.revenueCatApiKey)
                        .appUserID(userId)
                        .build()
                )
                // sharedInstance is read only after configure, and the calls below need it.
                val sharedInstance = Purchases.sharedInstance
                sharedInstance.collectDeviceIdentifiers()
                sharedInstance.setAppsflyerID(appsFlyerIdProvider.getUID())
                Purchases.debugLogsEnabled = appConfiguration.debug
            }
        }
        // Waits whether this call or an earlier one launched the job, so the collector below
        // starts only after setup has finished or failed.
        setupJob?.join()
        if (!foregroundObserved) {
            foregroundObserved = true
            scope.launch {
                UnitMappedFlow(BooleanFilterFlow(appLifecycleObserver.foregroundFlow)).collect(
                    FlowCollector<Unit> {
                        Logger.log("[MoneyManager] - appForegroundObs collect")
                        // Emissions are handled one at a time, and the next value is collected
                        // only after invoke returns.
                        coroutineScope {
                            RefreshUserInfoContinuation(this@MoneyManager).invoke()
                        }
                    }
                )
            }
        }
    }

}
