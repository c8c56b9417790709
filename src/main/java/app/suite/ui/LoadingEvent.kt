/*
 * Start is the only event type, carrying an optional code.
 */
package app.suite.ui

sealed interface LoadingEvent {
    data class Start(val code: String?) : LoadingEvent
}
