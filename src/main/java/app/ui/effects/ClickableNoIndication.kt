/*
 * Provides click handling with no press feedback, plus a helper that applies a modifier
 * conditionally. ClickableNoIndication remembers one MutableInteractionSource in its own inner
 * group and passes a null indication. clickableNoIndication runs it inside composed, so each
 * element it is applied to gets its own composition and its own source.
 */
package app.ui.effects

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class ClickableNoIndication (
    private val onClick : () -> Unit
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, n: Int): Modifier {
        composer.startReplaceableGroup(-666553950)
        // remembered interaction source
        composer.startReplaceableGroup(-3687241)
        var interactionSource = composer.rememberedValue()
        // The source is created only on the first composition. The inner group keeps this
        // remembered slot apart from the outer group.
        if (interactionSource === Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        composer.endReplaceableGroup()
        // A null indication removes the visual feedback, but clicks still reach onClick.
        val result = modifier.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null,
            onClick = onClick
        )
        composer.endReplaceableGroup()
        return result
    }
}

/** Clickable without a press indication. */
fun Modifier.clickableNoIndication(onClick: () -> Unit): Modifier =
    composed { ClickableNoIndication(onClick)(this, currentComposer, 0) }

/** Applies [modifier] only when [condition] holds. */
fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) modifier() else this
