package app.suite.ui

import androidx.compose.ui.graphics.Color

internal data class LoadableButtonConfig(
    val loadingColor: Color,
    val enable: State,
    val disable: State,
) {
    /**
     * A null borderColor falls back to Color.Transparent in LoadableButton.
     */
    internal data class State(
        val textColor: Color = Color.Black,
        val backgroundColor: Color = Color.Transparent,
        val borderColor: Color? = null,
    )
}
