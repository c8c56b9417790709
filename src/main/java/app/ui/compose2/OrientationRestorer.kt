/*
 * Disposal handle that restores the requested orientation that LockScreenOrientation saved before
 * it changed it.
 */
package app.ui.compose2

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult

class OrientationRestorer(
    private val activity: Activity,
    private val originalOrientation: Int
) :  DisposableEffectResult {

    override fun dispose() {
        activity.requestedOrientation = originalOrientation
    }
}
