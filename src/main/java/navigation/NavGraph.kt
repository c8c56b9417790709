/*
 * Describes one navigation graph: a route, its start destination, its own destinations and its
 * child graphs, with a route lookup map built once at construction. Equality, hash and text form
 * cover the four constructor values, so two graphs built from equal parts compare equal.
 */
package navigation

import app.navigation2.Destination
import spec.NavGraphNode
import spec.StartDestination

internal class NavGraph(
    override val route: String,
    override val startDestination: StartDestination,
    val destinations: List<Destination<*>>,
    override val nestedNavGraphs: List<NavGraph> = emptyList()
) : NavGraphNode {

    /**
     * associateBy keeps the last destination when two share a route, so duplicate routes silently
     * drop earlier entries.
     */
    override val destinationsByRoute: Map<String, Destination<*>> =
        destinations.associateBy { it.route }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavGraph) return false

        if (route != other.route) return false
        if (startDestination != other.startDestination) return false
        if (destinations != other.destinations) return false
        if (nestedNavGraphs != other.nestedNavGraphs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = route.hashCode()
        result = 31 * result + startDestination.hashCode()
        result = 31 * result + destinations.hashCode()
        result = 31 * result + nestedNavGraphs.hashCode()
        return result
    }

    override fun toString(): String =
        "NavGraph(route=$route, startRoute=$startDestination, destinations=$destinations, nestedNavGraphs=$nestedNavGraphs)"

}
