/*
 * Adapts an Android Drawable to a Compose Painter. Remembering the painter attaches a callback
 * that turns drawable invalidations into a state counter, makes the drawable visible and starts it
 * if it animates. Forgetting or abandoning the painter reverses those steps in the opposite order.
 * Each draw reads the counter so that invalidations trigger a redraw, then sizes the drawable to
 * the draw area.
 */
package painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * A [Painter] which draws an Android [Drawable].
 */
class DrawablePainter(private val drawable: Drawable) : Painter(), RememberObserver {

    /**
     * A [State] containing the # of times [invalidateDrawable] has been called.
     */
    internal val invalidateCount = mutableStateOf(0)
    private val callback by lazy { DrawableCallback(this) }

    init {
        // If the drawable has an intrinsic size, set its bounds to (0, 0, width, height).
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun onRemembered() {
        // Attached only while remembered, so that frames scheduled by an animated drawable reach
        // the main handler and redraws reach the counter.
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        // Detached last, after stopping, so the drawable no longer calls back into this painter.
        drawable.callback = null
    }

    override fun onAbandoned() = onForgotten()

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 to 0..255 with rounding and clamping: 0.5 becomes 128, and 1.2 becomes 255.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection) {
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
    }

    override val intrinsicSize: Size
        get() = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(
                width = drawable.intrinsicWidth.toFloat(),
                height = drawable.intrinsicHeight.toFloat()
            )
        } else {
            Size.Unspecified
        }

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Reading this ensures that we invalidate when invalidateDrawable() is called
            @Suppress("UNUSED_EXPRESSION") invalidateCount.value

            // Bounds follow the current draw size on each frame, overriding the intrinsic bounds
            // set at construction; a 100.6 by 40.4 area gives 101 by 40.
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
            try {
                // Saving here and restoring in finally keeps any canvas changes made by the
                // drawable out of later drawing, even if draw throws.
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }
}
