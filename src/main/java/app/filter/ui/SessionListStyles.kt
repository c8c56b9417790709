/*
 * Gives the session list shared composable content: an empty top-bar slot, and a white circular
 * Surface that takes its modifier from n1_2.f over spacing(Modifier, 2).
 */
package app.filter.ui

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.util.spacing
import t.n1_2

object SessionListStyles {
    val topBarContent: @Composable () -> Unit = {
    }
    /**
     * The Surface's own content is the empty topBarContent lambda, so it draws only its shape and
     * colour.
     */
    val sessionItemContent = @Composable {
        Surface(
            n1_2.f(spacing(Modifier, 2)),
            CircleShape,
            Color.White,
            content = topBarContent,
        )
    }
}
