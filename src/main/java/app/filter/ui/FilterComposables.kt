/*
 * Holds composable pieces for the filter bottom sheet: a done label, a reset label and sample
 * sheet content. The preview passes the sample content into FilterBottomSheet with empty validate
 * and reset callbacks.
 */
package app.filter.ui

import typography.withFontWeight
import typography.withFontSize
import typography.AppTextStyle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import com.evrobex.android.yogacoach.R

object FilterComposables {
    
    @Composable
    fun FilterSheetPreview() {
        // Both callbacks are no-ops, so only the sheet's appearance is exercised here.
        FilterBottomSheet(
            onValidateFilters = {},
            onResetFilters = {},
            content = filterSheetLambda
        )
    }
    
    /**
     * Typed as a RowScope extension so it fits a row-scoped slot; bold 16sp text in the theme's
     * primary color.
     */
    val doneButtonLambda : @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.Common_done),
            color = MaterialTheme.colors.primary,
            style = AppTextStyle.withFontWeight(FontWeight.Bold).withFontSize(16.sp)
        )
    }
    
    /**
     * Same bold 16sp style as the done label, but the error color sets it apart.
     */
    val resetButtonLambda : @Composable RowScope.() -> Unit = {
        Text(
            "Reset all",
            color = MaterialTheme.colors.error,
            style = AppTextStyle.withFontWeight(FontWeight.Bold).withFontSize(16.sp)
        )
    }
    
    /**
     * The group gets an empty items list and a no-op click handler, with 20dp horizontal padding
     * inside the full width.
     */
    val filterSheetLambda : @Composable ColumnScope.() -> Unit = {
        FilterGroup(
            filterState = FilterBottomSheetState<LengthFilter>(
                title = "Length",
                items = emptyList()
            ),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            onFilterClick = {}
        )
    }
}
