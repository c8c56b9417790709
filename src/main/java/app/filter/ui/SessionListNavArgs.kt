/*
 * Navigation arguments for the session list, defaulting to the Hatha session type.
 */
package app.filter.ui

import yoga.domain.SessionType

data class SessionListNavArgs(
    val type: SessionType = SessionType.Hatha
) {
}
