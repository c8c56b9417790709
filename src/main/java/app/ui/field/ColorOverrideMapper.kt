/*
 * Rewrites an InputAction by putting an override Painter into it. A Primary action takes
 * primaryColor. A Tertiary action takes secondaryColor or tertiaryColor and keeps its request. A
 * null override, or any other subtype, returns the action unchanged.
 */
package app.ui.field

import androidx.compose.ui.graphics.painter.Painter
import app.viewrequest.ViewTarget

class ColorOverrideMapper(
    private val primaryColor: Painter?,
    private val secondaryColor: Painter?,
    private val tertiaryColor: Painter?
) : (InputAction) -> InputAction {
    override fun invoke(action: InputAction): InputAction {
        return when (action) {
            is InputAction.Primary -> primaryColor?.let { InputAction.Primary(it) } ?: action
            is InputAction.Tertiary -> {
                val req = action.request
                // The request's target chooses the painter: a ViewTarget takes secondaryColor, and
                // any other target takes tertiaryColor.
                if (req.target is ViewTarget) {
                    secondaryColor?.let { InputAction.Tertiary(it, req) } ?: action
                } else {
                    tertiaryColor?.let { InputAction.Tertiary(it, req) } ?: action
                }
            }

            else -> action
        }
    }
}
