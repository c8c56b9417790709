/*
 * Marks a destination with Unit arguments that is also an eh destination and route.
 */
package app.navigation2

interface Screen : Destination<Unit>, eh.Destination, eh.DestinationRoute
