/*
 * Holds one process-wide mutable map that takes any key and value.
 */
package cache

object CacheRegistry {
    val cache = mutableMapOf<Any, Any>()
}
