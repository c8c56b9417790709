/*
 * Drives a code-entry screen: it keeps the typed code, checks its length, reports analytics
 * through EventChannel and registers the code with B2BManager. onCodeChanged writes the private
 * code field that onSendCodeClick later reads, so a send uses the last text entered. Share
 * requests leave as one-shot ShareMessage effects, not as state.
 */
package app.b2b.code

import analytics.CodeComplete
import analytics.ShowSendCodeScreen
import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.suite.ui.Origin
import app.viewmodel.ViewModelBase
import billing.B2BManager
import com.evrobex.android.yogacoach.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import result.mapLeft
import tracking.EventChannel
import uistate.ErrorText

internal class B2BCodeSendingViewModel @AssistedInject constructor(
    @ApplicationContext private val appContext: Context,
    private val b2BManager: B2BManager,
    @Assisted initialCode: String?,
    @Assisted navController: NavHostController,
    @Assisted private val origin: Origin,
    private val events: EventChannel,
) : ViewModelBase<B2BCodeSendingUiState, B2BCodeSendingEvent>(B2BCodeSendingUiState(initialCode = initialCode)) {

    /**
     * Kept as the NavController supertype; only navigate is called on it.
     */
    private val navController: NavController = navController

    private var code: String? = initialCode

    @AssistedFactory
    interface Factory {
        fun create(initialCode: String?, navController: NavHostController, origin: Origin): B2BCodeSendingViewModel
    }

    /**
     * Runs the length check on a prefilled code, so a five-character initial code sends
     * CodeComplete during construction and a longer one shows the invalid-code error at once.
     */
    init {
        if (code != null)
            onCodeChanged(code!!)
    }

    /**
     * Sends ShowSendCodeScreen on every resume, not only the first.
     */
    override fun onResume() {
        events.send(ShowSendCodeScreen(origin))
    }

    fun onCodeChanged(text: String) {
        this.code = text
        // "ABCDE" sends CodeComplete, and so does every later call with five characters; "ABCDEF"
        // sets the invalid-code error; shorter text clears it.
        if (text.length == 5) events.send(CodeComplete)
        if (text.length > 5) updateUiState {
            it.copy(
                errorText = ErrorText(
                    text = appContext.getString(R.string.bundle_b2b_sendCode_error_invalidCode),
                    hasError = true
                )
            )
        }
        else updateUiState { it.copy(errorText = ErrorText()) }
    }

    /** Shares a message that asks the company for a code (the sheet's share link). */
    fun onShareClick() = sendUiEffect(
        B2BCodeSendingEvent.ShareMessage(
            appContext.getString(R.string.bundle_b2b_sendCode_share_title),
            appContext.getString(R.string.bundle_b2b_sendCode_share_message),
        )
    )

    fun onSendCodeClick() {
        viewModelScope.launch {
            // Inside updateUiState, it is the state; the outer it is the code. A null code only
            // logs an error.
            code?.let {
                updateUiState { it.copy(isLoading = true) }

                val register = b2BManager.registerWithCode(it)

                register
                    .map {
                        updateUiState { it.copy(isLoading = false) }
                        // Loading is cleared first, then 300 ms pass before navigating.
                        delay(300)
                        navController.navigate("suite_presentation")

                    }.mapLeft {
                        // The failure branch sets the invalid-account error and clears loading in
                        // one update.
                        updateUiState {
                            it.copy(
                                errorText = ErrorText(
                                    text = appContext.getString(R.string.bundle_b2b_sendCode_error_invalidAccount),
                                    hasError = true
                                ),
                                isLoading = false
                            )
                        }
                    }

            } ?: Logger.e(IllegalStateException("Code mustn't be null"))
        }
    }
}
