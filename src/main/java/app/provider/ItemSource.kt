package app.provider

import core.Status

/**
 * getItem and observe both work on the same item type T.
 */
internal interface ItemSource<T> {

	/** Ritorna il dato */
	fun getItem(): T

	fun observe(item: T): Status
}
