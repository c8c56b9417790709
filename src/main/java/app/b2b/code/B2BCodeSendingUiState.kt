/*
 * Screen state: optional prefilled code, error text, loading flag, button enablement.
 */
package app.b2b.code

import uistate.ErrorText

internal data class B2BCodeSendingUiState(
    val initialCode: String? = null,
    val errorText: ErrorText = ErrorText(),
    val isLoading: Boolean = false,
    val buttonEnable: Boolean = true,
)
