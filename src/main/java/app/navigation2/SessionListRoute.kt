package app.navigation2

import yoga.domain.SessionType

/**
 * Builds a concrete route for SessionListDestination's template, for example
 * session_list_screen?type=Hatha.
 */
class SessionListRoute(type: SessionType?) : eh.c_2 {
    // a missing type leaves the query out, so the destination's default type applies
    @JvmField
    val route = SessionListDestination.k() + (type?.let { "?type=${it.name}" } ?: "")

    override fun a(): String = route
}
