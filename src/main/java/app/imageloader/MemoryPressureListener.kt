/*
 * Ties an image loader to system callbacks without keeping it alive. The loader is held weakly,
 * trim and low-memory signals go to its memory cache, and connectivity is tracked. Registration
 * happens at construction. The first callback that finds the loader collected shuts everything
 * down, and this happens once.
 */
package app.imageloader

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.res.Configuration
import android.net.ConnectivityManager
import bj.NoOpObserver
import j5.ImageLoader
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import network.NetworkMonitor
import network.NetworkObserver
import x2.SystemServices

/** A [ComponentCallbacks2] that listens for memory pressure and network events and responds accordingly. */
internal class MemoryPressureListener internal constructor(
    imageLoader: ImageLoader,
    val context: Context,
    networkObserverEnabled: Boolean,
) : ComponentCallbacks2, NetworkObserver.Listener {

    /**
     * Weak, so this listener, registered on the context, does not keep a discarded loader
     * reachable.
     */
    val imageLoader = WeakReference(imageLoader)

    val networkObserver: NetworkObserver = if (networkObserverEnabled) {
        // Falls back to a no-op observer if no ConnectivityManager exists, the network-state
        // permission is not granted, or the monitor's constructor throws.
        SystemServices.Lookup.getSystemService(context, ConnectivityManager::class.java).let { conMgr ->
            if (conMgr == null || SystemServices.checkSelfPermission(context, ACCESS_NETWORK_STATE) != PERMISSION_GRANTED) {
                NoOpObserver()
            } else {
                try {
                    NetworkMonitor(conMgr, this)
                } catch (_: Exception) {
                    NoOpObserver()
                }
            }
        }
    } else {
        NoOpObserver()
    }

    /**
     * Starts from the observer's current state and is then updated by connectivity callbacks;
     * volatile so that reads on other threads see the latest value.
     */
    @Volatile
    var isOnline = networkObserver.hasInternet()
        private set

    val shutdown = AtomicBoolean(false)

    init {
        context.registerComponentCallbacks(this)
    }

    override fun onConnectivityChange(online: Boolean) {
        when {
            imageLoader.get() == null -> shutdown()
            else -> isOnline = online
        }
    }

    fun shutdown() {
        // getAndSet makes shutdown idempotent: only the first caller unregisters and stops the
        // observer, while later or concurrent callers return at once.
        if (shutdown.getAndSet(true)) return
        context.unregisterComponentCallbacks(this)
        networkObserver.shutdown()
    }

    /**
     * A configuration change is used only as a chance to notice that the loader is gone.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (imageLoader.get() == null) shutdown()
    }

    override fun onLowMemory() {
        // Low memory is handled as the most severe trim level.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    override fun onTrimMemory(level: Int) {
        when (val loader = imageLoader.get()) {
            null -> {
                shutdown()
            }
            else -> {
                // Safe calls at both steps mean a loader without a memory cache does nothing.
                loader.memoryCacheLazy?.value?.trimMemory(level)
            }
        }
    }
}
