package app.compose.sheet

import androidx.compose.runtime.Composable

/**
 * Shared content lambda for the sheet indicator surface.
 */
object SheetComposableCache {
    /** Empty content; the indicator surface draws nothing inside. */
    val sheetSurfaceLambda: @Composable () -> Unit = {}
}
