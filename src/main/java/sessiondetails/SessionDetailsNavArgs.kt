/*
 * Carries the session id to the details screen; it defaults to empty.
 */
package sessiondetails

data class SessionDetailsNavArgs(
    val id: String = ""
)
