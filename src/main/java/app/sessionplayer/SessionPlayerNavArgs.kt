/*
 * Navigation arguments for the session player: a single string id.
 */
package app.sessionplayer

data class SessionPlayerNavArgs(
    val id: String
)
