/*
 * Wrapper that calls QuitButton again with the captured modifier and quit callback.
 */
package app.sessionplayer

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class PlayerScreenWrapper(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val onQuit: () -> Unit
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override operator fun invoke(composer: Composer?, changed: Int) {
        // QuitButton takes the two flag values first and the composer third; changedFlags is ORed
        // with 1.
        GenerateSessionLambda.QuitButton(changedFlags or 1, defaultFlags, composer, modifier, onQuit)
    }
}
