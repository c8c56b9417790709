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
        p1: Modifier,
        p2: Composer,
        p3: Int
    ): Modifier {
        // The border call sits inside this group, and the start and end calls must stay paired.
        p2.startReplaceableGroup(-741958409)
        val result = p1.applyBorder(borderWidth, borderColor, borderShape)
        p2.endReplaceableGroup()
        return result
    }
}
