package app.navigation2

import yoga.domain.SessionType

/**
 * Builds a concrete route for SessionListDestination's template, for example
 * session_list_screen?type=Hatha.
 */
class SessionListRoute(type: SessionType?) : eh.c_2 {
    // a missing type is written as the encoded null marker
    @JvmField
    val route = SessionListDestination.k() + "?type=${type?.name ?: "%02null%03"}"

    override fun a(): String = route
}
