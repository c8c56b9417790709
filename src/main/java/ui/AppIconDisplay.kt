/*
 * Renders app icons as Compose images, taking both the drawable and the content description from
 * AppIconMapper for one Category.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import appicon.AppIconMapper
import app.category.Category

/**
 * Reads AppIconMapper.current() once for the painter and once for the label.
 */
@Composable
fun CurrentAppIcon(
    modifier: Modifier = Modifier
) {
    androidx.compose.foundation.Image(
        painter = painterResource(AppIconMapper.iconRes(AppIconMapper.current())),
        contentDescription = AppIconMapper.label(AppIconMapper.current()),
        modifier = modifier
    )
}

/**
 * Takes the Category as a parameter, so callers can show any icon.
 */
@Composable
fun AppIconImage(
    modifier: Modifier = Modifier,
    appIcon: Category
) {
    androidx.compose.foundation.Image(
        painter = painterResource(AppIconMapper.iconRes(appIcon)),
        contentDescription = AppIconMapper.label(appIcon),
        modifier = modifier
    )
}
