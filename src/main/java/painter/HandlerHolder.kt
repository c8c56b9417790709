/*
 * One lazily created Handler on the main looper, shared by drawable callbacks.
 */
package painter

import android.os.Handler
import android.os.Looper

object HandlerHolder {
    val mainHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
}
