/*
 * Builds a centered brand header: a row with one 24 dp icon per Category value, a thin separator,
 * then a small bold uppercase caption. The icons are drawn through AppIconImage, so the row grows
 * with each Category constant, in declaration order.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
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

import theme.LocalAppColors

import typography.labelMedium
import typography.withSize
import typography.withWeight

import java.util.Locale

@Composable
fun BrandHeader(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // One modifier shared by every icon keeps all of them the same size.
        val iconModifier = Modifier.size(24.dp)
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (icon in Category.values()) {
                AppIconImage(
                    modifier = iconModifier,
                    appIcon = icon,
                )
            }
        }

        // A fresh modifier: the caller's settings stay on the column, and the separator gets only
        // the 8 dp height.
        Separator(modifier = Modifier.height(8.dp))

        // Locale.ROOT makes the uppercasing independent of the device language. The 0.3 em
        // tracking scales with the 10 sp size, giving about 3 sp.
        Text(
            text = "By Coach +".uppercase(Locale.ROOT),
            color = LocalAppColors.current.secondary,
            letterSpacing = 0.3.em,
            style = labelMedium.withWeight(FontWeight.Bold).withSize(10.sp),
        )
    }
}
