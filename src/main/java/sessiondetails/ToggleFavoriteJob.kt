/*
 * Runs the favorite session call on the repository dispatcher, then sets the favorite icon to on
 * or off from its Boolean result.
 */
package sessiondetails

import com.evrobex.android.yogacoach.R
import com.evrobex.android.yogacoach.features.sessiondetails.SessionDetailsViewModel
import kotlinx.coroutines.withContext

class ToggleFavoriteJob(private val viewModel: SessionDetailsViewModel) {
    suspend operator fun invoke() {
        val isFavorite = withContext(viewModel.sessionRepository.dispatcher) {
                FavoriteSessionLambda(
                    sessionRepository = viewModel.sessionRepository,
                    sessionId = viewModel.sessionId
                )()
            }
        // A null result leaves the icon unchanged; the update runs after withContext returns, on
        // the caller's context.
        isFavorite?.let { isChecked ->
            viewModel.updateUiState { state ->
                state.copy(favoriteIcon = if (isChecked) R.drawable.ic_favorite_on else R.drawable.ic_favorite_off)
            }
        }
    }

}
