/*
 * Builds the Compose theme by deciding dark or light mode, picking a ThemePalette from the current
 * category, and building four colour sets for that mode. The water, text and extended sets go into
 * their composition locals, and the Material Colors go into MaterialTheme, so any composable in
 * content can read both. The sets are rebuilt each time wrapTheme recomposes, and nothing is kept
 * between calls.
 */
package ui.theme.colors

import android.content.res.Configuration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import app.category.Category
import app.category.currentCategory
import ui.theme.AccentColors
import ui.theme.AccentColors.AccentHighlightColors
import ui.theme.BaseColors
import ui.theme.CoolColor
import ui.theme.DarkPalette
import ui.theme.HighlightPalette
import ui.theme.InfoPalette
import ui.theme.LightPalette
import ui.theme.NeutralColors
import ui.theme.SecondaryColors
import ui.theme.SuccessPalette
import ui.theme.TertiaryColor
import ui.theme.ThemePalette
import ui.theme.WarmColor
import ui.theme.WarningColor

/** The app's theme wrapper */
@Composable
@Suppress("UNUSED")
fun wrapTheme(
    darkTheme: Boolean = LocalConfiguration.current.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES,
    palette: ThemePalette =
        when (currentCategory()) {
            // The category lookup runs only when the caller passes no palette. The when must cover
            // all five Category values, so adding an enum entry will not compile until it is
            // mapped here.
            Category.Fitness -> DarkPalette.instance
            Category.Running -> HighlightPalette.instance
            Category.Nutrition -> LightPalette.instance
            Category.Mental -> InfoPalette.instance
            Category.Yoga -> SuccessPalette.instance
        },
    content: @Composable () -> Unit
){
    // darkTheme defaults to true only when uiMode masked with UI_MODE_NIGHT_MASK equals
    // UI_MODE_NIGHT_YES. Infix and binds tighter than ==, so the mask is applied before the
    // comparison. Every set below branches on this one flag.
    val waterColors = if (darkTheme) {
        // WaterColors has no defaults, so each branch must pass all four colours.
        WaterColors(
            blue = Color(0xFF0056B2),
            progressBackground1 = Color(0xFF3A3939),
            progressBackground2 = Color(0xFF2B2C2E),
            buttonBackground = Color.Black
        )
    } else {
        WaterColors(
            blue = Color(0xFF007BFF),
            progressBackground1 = Color(0xFFEAEAEA),
            progressBackground2 = Color(0x4DEAEAEA),
            buttonBackground = Color(0xFFF8F8F8)
        )
    }
    // Dark text sets onLight to white. The light branch omits onLight, so it keeps the TextColors
    // default NeutralColors.value.
    val textColors = if (darkTheme) {
        TextColors(
            primary = AccentHighlightColors.value,
            secondary = TertiaryColor.value,
            tertiary = WarmColor.value,
            onDark = SecondaryColors.value,
            onLight = Color.White,
            agendaSelected = NeutralColors.value,
        )
    } else {
        TextColors(
            primary = NeutralColors.value,
            secondary = TertiaryColor.value,
            tertiary = WarmColor.value,
            onDark = Color.White,
            agendaSelected = Color.White,
        )
    }
    // Dark mode omits iconTint, red, pink and transparentDark, so iconTint and red stay
    // Color.Unspecified. For green, the grays except gray06, divider, closeButtonBackground and
    // secondaryTextColor, it reads value2 where light mode reads value.
    val extendedColors = if (darkTheme) {
        ExtendedColors(
            componentBackground = Color(0xFF27282A),
            iconBackground = WarmColor.value,
            blue = DarkPalette.value,
            green = LightPalette.value2,
            grayAlt = AccentHighlightColors.value2,
            gray01 = BaseColors.value2,
            gray02 = AccentColors.value2,
            gray03 = SecondaryColors.value2,
            gray06 = TertiaryColor.value,
            gray09 = NeutralColors.value2,
            agendaHighlighted = CoolColor.value,
            homeBackground = Color.Black,
            background = Color.Black,
            cardBackground = Color(0xFF27282A),
            sheetBackground = Color(0xFF121212),
            closeButtonBackground = AccentHighlightColors.value2,
            optionBackground = Color(0xFF27282A),
            optionText = Color.White,
            divider = SecondaryColors.value2,
            secondaryTextColor = BaseColors.value2,
        )
    } else {
        // Light mode omits homeBackground, so it keeps the default AccentHighlightColors.value.
        ExtendedColors(
            componentBackground = Color.White,
            iconBackground = AccentHighlightColors.value,
            iconTint = TertiaryColor.value,
            blue = DarkPalette.value,
            green = LightPalette.value,
            grayAlt = AccentHighlightColors.value,
            gray01 = BaseColors.value,
            gray02 = AccentColors.value,
            gray03 = SecondaryColors.value,
            gray06 = TertiaryColor.value,
            gray09 = NeutralColors.value,
            agendaHighlighted = SecondaryColors.value,
            background = AccentHighlightColors.value,
            cardBackground = Color.White,
            sheetBackground = Color.White,
            closeButtonBackground = SecondaryColors.value,
            optionBackground = AccentHighlightColors.value,
            optionText = NeutralColors.value,
            divider = SecondaryColors.value,
            secondaryTextColor = BaseColors.value,
        )
    }
    // Only primary depends on the palette: dark mode uses palette.surface and light mode uses
    // palette.onSurface. For example, Category.Yoga in light mode yields
    // SuccessPalette.instance.onSurface.
    val colors = if (darkTheme) {
        darkColors(
            primary = palette.surface,
            primaryVariant = Color(0xFF3700B3),
            secondary = WarmColor.value,
            secondaryVariant = WarmColor.value,
            background = Color.Black,
            surface = Color(0xFF121212),
            error = WarningColor.value,
            onPrimary = SecondaryColors.value,
            onSecondary = Color.Black,
            onBackground = Color.White,
            onSurface = Color.White,
            onError = Color.Black,
        )
    } else {
        // Unset slots such as surface and onSecondary take lightColors' own defaults.
        lightColors(
            primary = palette.onSurface,
            secondary = Color.White,
            background = Color.White,
            error = WarningColor.value,
            onPrimary = Color.White,
        )
    }

    // The local vals shadow the top-level composition locals of the same names, so the locals must
    // be fully qualified here.
    CompositionLocalProvider(
        ui.theme.colors.waterColors provides waterColors,
        ui.theme.colors.textColors provides textColors,
        ui.theme.colors.extendedColors provides extendedColors,
    ) {
        // MaterialTheme sits inside the provider, so content sees the Material colours and all
        // three custom sets together.
        MaterialTheme(colors = colors, content = content)
    }
}
