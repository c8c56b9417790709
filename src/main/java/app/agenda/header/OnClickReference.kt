/*
 * Runs the view model's suspending onClick in its viewModelScope, so clearing the view model
 * cancels it.
 */
package app.agenda.header

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class OnClickReference(private val viewModel: BackToTodayButtonViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.onClick()
        }
    }
}
