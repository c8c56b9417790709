package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Hands each effect of the view model to [block] for as long as [owner] lives (an activity's observeUiEffect). */
fun <S, E> ViewModelBase<S, E>.observeEvents(owner: LifecycleOwner, block: (E) -> Unit) {
    uiEffects.onEach(block).launchIn(owner.lifecycleScope)
}
