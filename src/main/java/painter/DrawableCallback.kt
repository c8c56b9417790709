/*
 * Relays a drawable's redraw and animation timing requests to the painter's invalidation counter
 * and the shared main-thread handler.
 */
package painter

import android.graphics.drawable.Drawable

class DrawableCallback(private val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        // Bumping this state makes the painter's next draw pass rerun.
        painter.invalidateCount.value += 1
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        HandlerHolder.mainHandler.postAtTime(what, time)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        HandlerHolder.mainHandler.removeCallbacks(what)
    }
}
