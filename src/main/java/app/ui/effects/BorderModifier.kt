/*
 * Applies a border as a function of modifier and composer. invoke calls applyBorder with the
 * stored width, color and shape inside one replaceable group, which is closed right after the
 * call.
 */
package app.ui.effects

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

class BorderModifier (
    private val borderWidth : Float,
    private val borderColor : Long,
    private val borderShape : Shape
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        n: Int
    ): Modifier {
        composer.startReplaceableGroup(-741958409)
        val result = modifier.applyBorder(borderWidth, borderColor, borderShape)
        composer.endReplaceableGroup()
        return result
    }
}
