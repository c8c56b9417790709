/*
 * Previews the session list with six generated sessions, and provides the filter icon as a
 * composable slot. The preview builds ActiveSession items and passes them to SessionListContent
 * with no-op callbacks.
 */
package app.filter.ui

import androidx.compose.material.Icon
import ui.theme.colors.textColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.evrobex.android.yogacoach.R
import app.session.IconTextState
import app.session.SessionState
import yoga.domain.SessionType
import ui.theme.colors.textColors as TextColorsLocal

object FilterIconComposables {
    /**
     * The range 0..5 is inclusive, so six sessions are built.
     */
    @Composable
    fun FilterSessionsPreview() {
        // Sample sessions with a random type each
        val items =
            (0..5).map {
                // Ids run 0 to 5, while names add one and run Session 1 to Session 6. Type is a
                // random SessionType name, so the preview can differ between runs. Every item gets
                // the same two icon-text rows, with only the timer row flagged true.
                SessionState.ActiveSession(
                    id = it.toString(),
                    type = SessionType.values().random().name,
                    name = "Session ${it + 1}",
                    iconTextStates =
                        listOf(
                            IconTextState(R.drawable.ic_level, "Easy", false),
                            IconTextState(R.drawable.ic_timer, "12 minutes", true)
                        ),
                    imageUrl = null
                )
            }
    
        // The second argument is passed positionally as true, and the back, filter and session
        // click callbacks do nothing.
        SessionListContent(
            state =
                SessionListUiState(
                    title = "Relaxation",
                    items = items
                ),
            true,
            onBackClick = {},
            onFilterClick = {},
            onSessionClick = {},
        )
    }
    
    /**
     * A null content description makes the icon decorative for accessibility. The tint comes from
     * textColors in the current composition.
     */
    val filterIconLambda : @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_filter),
            null,
            tint = TextColorsLocal.current.primary
        )
    }
}
