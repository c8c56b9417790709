/*
 * Receives drawable load start, failure and clear notifications with optional drawables.
 */
package app.drawable

import android.graphics.drawable.Drawable

interface DrawableCallback {

    fun onLoadStarted(placeholder: Drawable?)

    fun onLoadFailed(errorDrawable: Drawable?)

    fun onLoadCleared(placeholder: Drawable?)
}
