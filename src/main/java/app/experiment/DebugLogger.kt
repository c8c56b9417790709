/*
 * Logs to Android logcat under the tag Experiment; debug output is gated by enabled, warnings
 * always pass.
 */
package app.experiment

import android.util.Log

class DebugLogger(private val enabled: Boolean) : Logger {

	override fun debug(msg: String) {
		if (enabled) {
			Log.d("Experiment", msg)
		}
	}

	override fun warn(msg: String) {
		Log.w("Experiment", msg)
	}
}
