/*
 * Checks which colours wrapTheme supplies. A test activity's content is wrapped in the theme under
 * test, and the Material primary colour and the extended home background are read inside that
 * composition. The pair is then compared with palette values for light mode and for dark mode with
 * a given palette.
 */
package com.evrobex.android.yogacoach

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ui.theme.InfoPalette
import ui.theme.SuccessPalette
import ui.theme.colors.extendedColors
import ui.theme.colors.wrapTheme

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class ThemeTest {
    /**
     * The colours are assigned inside the composition, so the looper must be idled before they are
     * returned; otherwise both stay Color.Unspecified.
     */
    private fun colorsOf(theme: @Composable (@Composable () -> Unit) -> Unit): Pair<Color, Color> {
        var primary = Color.Unspecified
        var homeBackground = Color.Unspecified
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            theme {
                primary = MaterialTheme.colors.primary
                homeBackground = extendedColors.current.homeBackground
            }
        }
        ShadowLooper.idleMainLooper()
        return primary to homeBackground
    }

    @Test
    fun theYogaAppPicksTheVioletPaletteInLightMode() {
        val (primary, homeBackground) = colorsOf { wrapTheme(darkTheme = false, content = it) }
        // In light mode with no palette given, primary comes from SuccessPalette.onSurface.
        assertEquals(SuccessPalette.onSurface, primary)
        assertEquals(Color(0xFFF8F8F8), homeBackground)
    }

    @Test
    fun darkModeUsesThePalettesDeeperShadeAndAPassedPaletteWins() {
        val (primary, homeBackground) = colorsOf { wrapTheme(darkTheme = true, palette = InfoPalette, content = it) }
        // A passed InfoPalette is used, and in dark mode primary takes its surface colour rather
        // than onSurface.
        assertEquals(InfoPalette.surface, primary)
        assertEquals(Color.Black, homeBackground)
    }
}
