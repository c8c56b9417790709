/*
 * Builds the player route as the base name, a slash, then bh.b_2.e(id).
 */
package app.navigation2

class SessionPlayerRoute(id: String) : eh.c_2 {
    @JvmField
    val route = SessionPlayerDestination.k() + "/" + bh.b_2.e(id)

    override fun a(): String = route
}
