/*
 * Holds reusable composable lambdas: a back icon tinted with the primary text colour, and a top
 * bar titled Hatha.
 */
package app.ui

import androidx.compose.material.Icon
import ui.theme.colors.textColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.evrobex.android.yogacoach.R

/**
 * TopBar passes this to its IconButton, so any change here alters every top bar's back icon.
 */
val backIconLambda: @Composable () -> Unit = {
    val icon: Painter = painterResource(id = R.drawable.ic_back)
    Icon(painter = icon, contentDescription = null, tint = textColors.current.primary)
}

val HathaTitleLambda: @Composable () -> Unit =
    @Composable {
        TopBar(title = "Hatha", onBackClick = {})
    }
