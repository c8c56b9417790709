package uistate

/** An error message under a field; shown only when hasError. */
data class ErrorText(val text: String = "", val hasError: Boolean = false)
