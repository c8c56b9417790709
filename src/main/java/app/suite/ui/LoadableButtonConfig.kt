package app.suite.ui

import t0.t_2

internal data class LoadableButtonConfig(
    val loadingColor: t_2,
    val enable: State,
    val disable: State,
) {
    /**
     * A null borderColor falls back to t_2.h in LoadableButton.
     */
    internal data class State(
        val textColor: t_2 = t_2.b,
        val backgroundColor: t_2 = t_2.h,
        val borderColor: t_2? = null,
    )
}
