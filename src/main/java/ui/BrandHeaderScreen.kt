package ui

import androidx.compose.foundation.layout.Arrangement
import typography.withFontWeight
import typography.withFontSize
import typography.AppTextStyle
import ui.theme.colors.textColors
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import app.category.Category

import components.Separator



import java.util.Locale

@Composable
fun BrandHeader(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val iconModifier = Modifier.size(24.dp)
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // One icon per Category value, in declaration order, so adding a value adds an icon
            // here.
            for (icon in Category.values()) {
                AppIconImage(
                    modifier = iconModifier,
                    appIcon = icon,
                )
            }
        }

        // This chains onto the caller's modifier, so whatever that sets applies here too, before
        // the 8 dp height.
        Separator(modifier = modifier.height(8.dp))

        // Locale.ROOT keeps the uppercasing the same on every device, whatever its language
        // setting.
        Text(
            text = "By Coach +".uppercase(Locale.ROOT),
            color = textColors.current.secondary,
            letterSpacing = 0.3.em,
            style = AppTextStyle.withFontWeight(FontWeight.Bold).withFontSize(10.sp),
        )
    }
}
