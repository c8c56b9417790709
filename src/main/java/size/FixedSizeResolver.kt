/*
 * Always resolves to the size it was given, and is equal to another resolver when their sizes are
 * equal.
 */
package size

class FixedSizeResolver(private val size: Size) : SizeResolver {
    override suspend fun resolve() = size

    override fun equals(other: Any?) =
        this === other
                || other is FixedSizeResolver && size == other.size

    override fun hashCode() = size.hashCode()
}
