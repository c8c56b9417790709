/*
 * Starts crash reporting and schedules content fetching when the process starts. The crash client
 * is built from the manifest meta-data under Bugsnag.lock, so only the first start creates it and
 * any later call just logs a warning. WorkManager gets its workers from the injected Hilt factory,
 * so ContentWorkerManager can receive its dependencies. One fetch runs as soon as a network is
 * connected, and a daily fetch is kept in a unique chain.
 */
package com.evrobex.android.yogacoach

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.di.InjectedApplication
import com.evrobex.android.yogacoach.data.remote.ContentWorkerManager
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Client
import com.bugsnag.android.ManifestConfigLoader
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MainApplication : InjectedApplication(), Configuration.Provider {
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * WorkManager reads this when it initialises, and workerFactory must already be injected by
     * then or the lateinit access throws.
     */
    override val workManagerConfiguration: Configuration
        get() =
            Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build()

    override fun onCreate() {
        super.onCreate()

        // Start crash reporting once, with the configuration read from the manifest meta-data
        val config = try {
            val applicationInfo: ApplicationInfo =
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            ManifestConfigLoader.load(applicationInfo.metaData)
        } catch (e: Exception) {
            // Any failure while reading the meta-data stops startup, with the original exception
            // kept as the cause.
            throw IllegalStateException("Bugsnag is unable to read config from manifest.", e)
        }

        synchronized(Bugsnag.lock) {
            val client = Bugsnag.client
            if (client == null) {
                Bugsnag.client = Client(this, config)
            } else {
                client.logger.warn("Multiple Bugsnag.start calls detected. Ignoring.")
            }
        }

        // Both requests below wait until a network is connected.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val manualRequest = OneTimeWorkRequest.Builder(ContentWorkerManager::class.java)
            .setConstraints(constraints)
            .build()

        val dailyRequest = PeriodicWorkRequest.Builder(ContentWorkerManager::class.java, 1, TimeUnit.DAYS)
            .setConstraints(constraints)
            .build()

        val workManager = WorkManager.getInstance(this)
        // A new one-time request is enqueued on each onCreate, while the periodic request is added
        // only if the unique chain does not exist yet.
        workManager.enqueue(listOf(manualRequest))

        // The daily request goes into the unique chain named "ContentWorker", kept if already there.
        workManager
            .enqueueUniquePeriodicWork("ContentWorker", ExistingPeriodicWorkPolicy.KEEP, dailyRequest)
    }
}
