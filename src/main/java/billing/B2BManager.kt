/*
 * Tracks whether the user has premium access and exposes it as a boolean StateFlow mapped from an
 * internal PremiumState. The first value comes from a cached preference flag, the init coroutine
 * replaces it based on whether a token is present, and start() replaces it with the remote result.
 * In the shown code, only updateState writes the state, and it keeps the cached flag in step.
 */
package billing

import android.content.SharedPreferences
import androidx.core.content.edit
import b2b.remote.B2BRemoteService
import flows.mapState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class B2BManager(
    private val repository: B2BRemoteService,
    dispatcherIo: CoroutineContext,
    private val userStore: UserStore,
    private val prefs: SharedPreferences
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope and every later launch.
     */
    val scope = CoroutineScope(dispatcherIo + SupervisorJob())

    // Starts from the cached flag until the real state is known.
    private val stateFlow = MutableStateFlow<PremiumState>(
        if (prefs.getBoolean("b2bManager.isPremium", false)) {
            PremiumState.Premium(null)
        } else {
            PremiumState.Free
        }
    )

    val premiumState: StateFlow<Boolean> = stateFlow.mapState(scope) {
        when (it) {
            is PremiumState.Free -> false
            is PremiumState.Premium -> true
        }
    }

    init {
        scope.launch {
            // first() waits for the first token value; with a token the user counts as premium
            // with a null licence.
            val tokenPresent = userStore.tokenFlow.first() != null
            updateState(if (tokenPresent) PremiumState.Premium(null) else PremiumState.Free)
        }
    }

    private suspend fun updateState(newState: PremiumState) {
        stateFlow.value = newState
        val isPremium = newState is PremiumState.Premium

        // Skips the disk write when the stored flag already matches.
        if (isPremium != prefs.getBoolean("b2bManager.isPremium", false)) {
            prefs.edit { putBoolean("b2bManager.isPremium", isPremium) }
        }
    }

    fun start() {
        scope.launch {
            val tokenResult = withContext(repository.dispatcher) { fetchPremiumState(repository) }

            tokenResult.onSuccess {
                updateState(PremiumState.Premium(it.license))
            }.onFailure {
                updateState(PremiumState.Free)
            }
        }
    }

    /**
     * Returns the Result; when both the registration and the recovery fail, the state stays
     * unchanged.
     */
    suspend fun registerWithCode(code: String) = coroutineScope {
        val result = withContext(repository.dispatcher) { registerCode(repository, code) }
            .recoverCatching { recoverRegistration() }

        result.onSuccess {
            updateState(PremiumState.Premium(it.license))
        }
    }

    /** A refused code may belong to a user the server already knows: their licence, if any. */
    private suspend fun recoverRegistration(): B2BRemoteService.LicenseResponse =
        withContext(repository.dispatcher) { fetchPremiumState(repository) }.getOrThrow()
}
