package init

import config.EnvironmentConfig
import timber.log.Timber

/** What the app sets up first at start: in debug builds, log lines go to Logcat. */
class AppInitializer(environment: EnvironmentConfig) {
    init {
        if (environment.debug && Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
    }
}
