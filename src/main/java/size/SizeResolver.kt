/*
 * Supplies a size, possibly suspending until one is known.
 */
package size

interface SizeResolver {
    suspend fun resolve(): Size
}
