/*
 * Lays out a filter sheet: a drag indicator, a bold title, a divider, the caller's content, then a
 * full-width validate button and a reset text button. FilterGroup draws one FilterBottomSheetState
 * as a heading above a centered, wrapping row of FilterOption tiles. Clicks flow upward without
 * any state held here. A tile reports its item's value to onItemClick, and FilterGroup hands
 * onFilterClick straight through as that callback. Which tile looks selected depends only on each
 * item's selected flag, so the caller must rebuild the items to change it.
 */
package app.filter.ui

import androidx.compose.foundation.layout.Column
import typography.withFontWeight
import typography.withFontSize
import typography.AppTextStyle
import ui.theme.colors.textColors
import ui.theme.colors.extendedColors
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode
import com.evrobex.android.yogacoach.R
import app.compose.sheet.AppSheetSurface
import app.compose.sheet.SheetIndicator
import ui.theme.colors.textColors as TextColorsLocal
import ui.theme.colors.extendedColors as ExtendedColorsLocal

@Composable
fun FilterBottomSheet(
    onValidateFilters: () -> Unit,
    onResetFilters: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // Center alignment places the indicator, title and reset button in the middle; the validate
    // button ignores it because it fills the width.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {

        SheetIndicator(Modifier.padding(vertical = 10.dp))
        Spacer(Modifier.height(10.dp))
        Text(
            text = stringResource(id = R.string.Filters_title),
            color = textColors.current.primary,
            style = AppTextStyle.withFontWeight(FontWeight.Bold).withFontSize(16.sp)
        )
        Divider(
            modifier = Modifier.padding(vertical = 24.dp),
            color = ExtendedColorsLocal.current.divider
        )

        // Runs the caller's slot with this Column as receiver, so ColumnScope extensions like
        // FilterGroup can be called inside it, between the divider and the buttons.
        content(this)
        Spacer(Modifier.height(32.dp))


        // Only forwards onValidateFilters; it neither reads nor commits any filter state itself.
        Button(
            onClick = onValidateFilters,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(20.dp)
        ) {
            Text(text = stringResource(id = R.string.Filters_validate))
        }
        // Reset also just invokes its callback; clearing the selections is up to the caller.
        TextButton(onClick = onResetFilters) {
            Text(text = stringResource(id = R.string.Filters_reset))
        }

        Spacer(Modifier.height(32.dp))
    }
}


/**
 * Being a ColumnScope extension, it emits the heading, spacer and row as siblings in the caller's
 * column; the modifier parameter is applied only to the FlowRow, not to the heading.
 */
@Composable
fun <T> ColumnScope.FilterGroup(
    filterState: FilterBottomSheetState<T>,
    modifier: Modifier = Modifier,
    onFilterClick: (filterValue: T) -> Unit
) {
    Text(
        text = filterState.title,
        color = textColors.current.primary,
        style = AppTextStyle.withFontWeight(FontWeight.Bold).withFontSize(19.sp),
        modifier = Modifier.padding(
            horizontal = 20.dp
        )
    )

    Spacer(Modifier.height(16.dp))

    // Expand makes the row take its full given width and Center centers each line. With 64dp tiles
    // and 24dp gaps, n tiles fit when 64n + 24(n - 1) is within the width. For example, a 328dp
    // row holds exactly 4 tiles (256 + 72).
    FlowRow(
        modifier = modifier,
        mainAxisSize = SizeMode.Expand,
        mainAxisAlignment = MainAxisAlignment.Center,
        mainAxisSpacing = 24.dp,
        crossAxisAlignment = FlowCrossAxisAlignment.Center,
        crossAxisSpacing = 24.dp
    ) {
        // Tiles follow list order; an empty item list leaves just the heading over an empty row.
        filterState.items.forEach { filterItem ->
            FilterOption(
                item = filterItem,
                modifier = Modifier.width(64.dp),
                onItemClick = onFilterClick
            )
        }
    }
}

@Composable
fun <T> FilterOption(
    item: FilterBottomSheetItemState<T>,
    modifier: Modifier = Modifier,
    onItemClick: (filterValue: T) -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Selected items get the Material primary color and others the primary text color; the
        // value is passed as the surface's contentColor.
        val iconBackground = if (item.selected) {
            MaterialTheme.colors.primary
        } else {
            TextColorsLocal.current.primary
        }

        // The surface's onClose callback is what delivers a tap, reporting item.value; selected is
        // also passed so the surface can show the selection.
        AppSheetSurface(
            size = 64.dp,
            color = extendedColors.current.optionBackground,
            iconSize = 24.dp,
            contentColor = iconBackground,
            iconRes = item.icon,
            selected = item.selected,
            onClose = { onItemClick(item.value) },
        )
        Spacer(Modifier.height(4.dp))
        // One line with ellipsis across the tile's full 64dp width, so long captions are cut off
        // and stay centered under the icon.
        Text(
            text = item.text,
            color = ExtendedColorsLocal.current.optionText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTextStyle.withFontWeight(FontWeight.Medium).withFontSize(12.sp),
            modifier = Modifier.fillMaxWidth()
        )
    }
}
