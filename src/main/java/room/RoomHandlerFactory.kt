/*
 * Functional interface that builds a RoomContentHandler for a given authority string.
 */
package room

fun interface RoomHandlerFactory<T> {
	fun createHandler(authority: String): RoomContentHandler<T>
}
