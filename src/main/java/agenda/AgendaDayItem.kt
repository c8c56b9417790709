/*
 * Renders one day cell of a week agenda: a 20dp circle holding the day label, whose text color and
 * background both follow the cell's AgendaDayState, above a list of that day's goals. The cell
 * reacts to clicks only when a callback is given, and it hands back the day's offset from today.
 * createConfig builds the theme-based text size and color used for the Default state.
 */
package agenda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.effects.clickableNoIndication
import app.ui.effects.conditional
import ui.theme.colors.textColors as TextColorsLocal
import ui.theme.colors.extendedColors as ExtendedColorsLocal

@Composable
fun AgendaDayItem(
    modifier: Modifier = Modifier,
    state: AgendaDayItemUiState,
    config: AgendaDayItemConfig,
    onClick: ((Int) -> Unit)? = null,
) {
    Column(
        modifier = modifier.conditional(onClick != null) {
            // The click reports dateDelta, the day's offset in days from today, rather than a
            // date.
            clickableNoIndication { onClick?.invoke(state.dateDelta) }
        },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the Default state uses the config color; Highlighted and Selected always take theme
        // colors, so config cannot restyle them.
        val textColor = when (state.state) {
            AgendaDayState.Default -> config.defaultTextColor
            AgendaDayState.Highlighted -> TextColorsLocal.current.primary
            AgendaDayState.Selected -> TextColorsLocal.current.agendaSelected
        }
        Box(
            modifier = Modifier
                .size(20.dp)
                .composed {
                    // composed gives a composable scope, which reading the CompositionLocal colors
                    // needs; Default returns the modifier unchanged, so no circle is drawn.
                    when (state.state) {
                        AgendaDayState.Default -> this
                        AgendaDayState.Highlighted -> background(ExtendedColorsLocal.current.gray09, CircleShape)
                        AgendaDayState.Selected -> background(ExtendedColorsLocal.current.agendaHighlighted, CircleShape)
                    }
                }
        ) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = state.text,
                color = textColor,
                fontSize = config.textSize,
            )
        }
        Spacer(Modifier.height(4.dp))
        // The goals list is keyed by the same day offset that the click reports.
        DailyGoalsList(
            modifier = Modifier.fillMaxWidth(),
            dailyGoals = state.dailyGoals,
            dayIndex = state.dateDelta,
        )
    }
}

/**
 * Reads the theme's text colors, so it must be called during composition.
 */
@Composable
fun createConfig(): AgendaDayItemConfig {
    return AgendaDayItemConfig(
        textSize = 10.sp,
        defaultTextColor = TextColorsLocal.current.secondary,
    )
}
