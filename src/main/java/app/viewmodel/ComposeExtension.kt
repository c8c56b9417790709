/*
 * Compose helpers: one picks between preview-only and runtime content, the other collects a view
 * model's one-off effects while the calling composable stays composed.
 */
package app.viewmodel

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Shows the optional left content in inspection mode, otherwise the regular block.
@Composable
fun AdaptiveContainer(
    modifier: Modifier = Modifier,
    left: @Composable (() -> Unit)? = null,
    block: @Composable () -> Unit
) {
    val isInspectionMode = LocalInspectionMode.current
    if(isInspectionMode) {
        if (left == null) return
        left()
    } else {
        block()
    }
}

@SuppressLint("ComposableNaming")
@Composable
fun <S, E> ViewModelBase<S, E>.observeUiEffect(block: (E) -> Unit) {
    // Keyed on Unit, so collection starts once on entering composition and is cancelled on
    // leaving; a different block passed on recomposition is not picked up.
    LaunchedEffect(Unit) {
        uiEffects.onEach(block).launchIn(this)
    }
}
