/*
 * Holds one icon-and-label entry shown in a session card.
 */
package app.session

import androidx.annotation.DrawableRes

data class IconTextState(
    @DrawableRes val icon: Int,
    val text: String,
    val applyAlpha: Boolean,
)
