/*
 * Renders a title bar whose top spacing and title font shrink as a collapse progress value falls
 * from 1 to 0, plus two wrappers that compute that progress from scroll positions. Both wrappers
 * only turn a scroll state into a float and hand it to TitleBarWithProgress, which animates it and
 * lays out the spacer, title row, optional actions and extra row, and divider. Progress is read
 * through derivedStateOf, so the bar recomposes when the computed value changes, not on every
 * scroll pixel.
 */
package app.ui

import androidx.compose.animation.core.animateFloatAsState
import typography.AppTextStyle
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.max
import ui.theme.colors.textColors as TextColorsLocal
import ui.theme.colors.extendedColors as LocalExtendedColors

/**
 * Title bar that shrinks its top padding and title size as [progress] goes from 1 to 0.
 */
@Composable
fun TitleBarWithProgress(
    title: String,
    progress: Float,
    modifier: Modifier = Modifier,
    actions: (@Composable () -> Unit)? = null,
    extraRow: (@Composable () -> Unit)? = null,
) {
    // Animating smooths sudden jumps, such as the lazy-list variant dropping straight to 0 once
    // the first item scrolls away.
    val animatedProgress by animateFloatAsState(progress)
    // Top spacing scales linearly: progress 1 gives 32 dp, 0.5 gives 16 dp, 0 gives none.
    val heightPad = animatedProgress * 32
    // Font shrinks from 25 sp but never below 16 sp; the floor is reached at progress 0.64, so 0.5
    // yields 16 sp rather than 12.5.
    val textSize = (animatedProgress * 25).coerceAtLeast(16f).sp

    Column(modifier) {
        Spacer(Modifier.height(heightPad.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = AppTextStyle.copy(fontWeight = FontWeight.Bold).copy(fontSize = textSize),
                color = TextColorsLocal.current.primary,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Actions sit after the weighted title, so they keep their width while a long title
            // ellipsizes.
            if (actions != null) actions()
        }
        if (extraRow != null) extraRow()
        Divider(color = LocalExtendedColors.current.componentBackground)
    }
}

/**
 * Title bar that collapses over the first 100 px of scrolling.
 */
@Composable
fun TitleBarWithScrollState(
    title: String,
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
    actions: (@Composable () -> Unit)? = null,
    extraRow: (@Composable () -> Unit)? = null,
) {
    val progress by remember(scrollState) {
        // Scroll offset 40 px gives progress 0.6; 100 px or more gives 1 − 1.0 or less, clamped to
        // 0.
        derivedStateOf { max(0f, 1 - scrollState.value / 100f) }
    }
    TitleBarWithProgress(title, progress, modifier, actions, extraRow)
}

/**
 * Title bar that collapses over the first 100 px of scrolling within the first list item.
 */
@Composable
fun TitleBarWithLazyListState(
    title: String,
    scrollState: LazyListState,
    modifier: Modifier = Modifier,
    actions: (@Composable () -> Unit)? = null,
    extraRow: (@Composable () -> Unit)? = null,
) {
    // The remember key is the first visible index, while the derived block reads the offset; both
    // decide the result.
    val progress by remember(scrollState.firstVisibleItemIndex) {
        derivedStateOf { if (scrollState.firstVisibleItemIndex == 0) {
            // Offset 25 px in item 0 gives 0.75; past 100 px clamps to 0.
            max(0f, 1 - scrollState.firstVisibleItemScrollOffset / 100f)
        }
        else {
            // Any later first item means the header has fully collapsed.
            0f} }
    }
    TitleBarWithProgress(title, progress, modifier, actions, extraRow)
}
