/*
 * A font family with no state of its own: all instances are equal and hash to 0.
 */
package font

class LoadedFontFamily : FontFamily() {
    override fun toString(): String =
        "LoadedFontFamily(typeface=null)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedFontFamily) return false
        return true
    }

    override fun hashCode(): Int = 0
}
