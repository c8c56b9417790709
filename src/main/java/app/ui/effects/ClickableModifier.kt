/*
 * Adds a click effect with a bounded ripple. invoke builds a clickable modifier from the stored
 * onClick and keeps one MutableInteractionSource per call site in the composer's remembered slots.
 */
package app.ui.effects

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ClickableModifier (
    private val onClick : () -> Unit
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, n: Int): Modifier {
        composer.startReplaceableGroup(-1978686904)
        val indication = rememberRipple(bounded = true)
        // remembered interaction source
        composer.startReplaceableGroup(-3687241)
        var interactionSource = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet. So the first composition creates the source,
        // and later recompositions reuse the same one.
        if (interactionSource === Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        composer.endReplaceableGroup()
        val result = modifier.clickable(
            indication = indication,
            interactionSource = interactionSource as MutableInteractionSource,
            onClick = onClick
        )
        // Closes the outer group that was opened at the start of invoke.
        composer.endReplaceableGroup()
        return result
    }
}
