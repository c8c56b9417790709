package app.provider

/**
 * getItem and observe both work on the same item type T.
 */
interface ItemSource<T> {

	/** Ritorna il dato */
	fun getItem(): T

	fun observe(item: T)
}
