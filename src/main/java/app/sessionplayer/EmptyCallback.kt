/*
 * Zero-argument callback that does nothing; INSTANCE is the shared copy, used by the preview.
 */
package app.sessionplayer

import kotlin.jvm.internal.Lambda

class EmptyCallback : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
    }

    companion object {
        val INSTANCE: EmptyCallback = EmptyCallback()
    }
}
