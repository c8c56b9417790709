/*
 * Immutable map from class keys to values, with one shared empty instance.
 */
package app.viewrequest

data class Tags(val tags: Map<Class<*>, Any>) {

    companion object {
        val EMPTY = Tags(emptyMap())
    }
}
