/*
 * Navigation events from session details, such as opening the session player.
 */
package sessiondetails

sealed interface SessionDetailsNavEvent {
    data class GoToSessionPlayer(val sessionId: String) : SessionDetailsNavEvent

}
