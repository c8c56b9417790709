/*
 * One selectable filter entry: drawable icon, typed value, label and selected flag.
 */
package app.filter.ui

import androidx.annotation.DrawableRes

data class FilterBottomSheetItemState<T>(
    @DrawableRes val icon: Int,
    val value: T,
    val text : String,
    val selected : Boolean
)
