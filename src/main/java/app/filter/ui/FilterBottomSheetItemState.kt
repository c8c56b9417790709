package app.filter.ui

import androidx.annotation.DrawableRes

data class FilterBottomSheetItemState<T>(
    val value: T,
    @DrawableRes val icon: Int,
    val text : String,
    val selected : Boolean
)
