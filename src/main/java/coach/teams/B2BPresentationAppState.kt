/*
 * Immutable holder of a category, title, subtitle and ButtonState value.
 */
package coach.teams

import app.category.Category

data class B2BPresentationAppState(
    val app: Category,
    val title: String,
    val subtitle: String,
    val buttonState: ButtonState
)
