/*
 * Holds a width and height with value equality; ORIGIN pairs two Original dimensions.
 */
package size

class Size(val width: Dimension, val height: Dimension) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    /**
     * Combines the two hashes with 31, so swapped width and height usually hash differently.
     */
    override fun hashCode() = 31 * width.hashCode() + height.hashCode()

    override fun toString() = "Size(width=$width, height=$height)"

    companion object {
        val ORIGIN = Size(Dimension.Original, Dimension.Original)
    }
}
