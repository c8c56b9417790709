/*
 * Holds one session type, a count and the sessions listed under it.
 */
package yoga.domain

data class SessionByType(val type: SessionType, val count: Int, val sessions: List<Session>)
