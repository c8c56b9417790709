/*
 * Builds the concrete route to one session: the details base route plus an id query value encoded
 * by Uri2.
 */
package app.navigation2

import bh.Uri2

class SessionDetailsRoute(id: String) : eh.DestinationRoute {
    override val route: String = "${SessionDetailsScreen.baseRoute}?id=${Uri2.encode(id)}"
}
