/*
 * Shared defaults: a zero-by-zero fixed Constraints value and zero flags.
 */
package app.ui.field

import androidx.compose.ui.unit.Constraints

object ColorDefaults {
    val DefaultTint = Constraints.fixed(0, 0)
    const val DefaultFlags = 0
}
