/*
 * Declares the calls for reading a structure's elements. Each value is read for a descriptor and
 * an element index, decodeElementIndex returns an index, and endStructure ends the structure.
 */
package hj

import cb.Meta
import fj.Accessor
import fj.Deserializer
import gj.Desc
import ij.Node
import ij.Slot

public interface Decoder {
    public fun endStructure(descriptor: Desc)

    public fun decodeElementIndex(descriptor: Desc): Int

    // primitives

    public fun decodeBoolean(descriptor: Desc, index: Int): Boolean

    /**
     * The descriptor type varies: Desc for boolean, int, double and string, and Slot for byte,
     * short, long, float and char.
     */
    public fun decodeByte(descriptor: Slot, index: Int): Byte

    public fun decodeShort(descriptor: Slot, index: Int): Short

    public fun decodeInt(descriptor: Desc, index: Int): Int

    public fun decodeLong(descriptor: Slot, index: Int): Long

    public fun decodeFloat(descriptor: Slot, index: Int): Float

    public fun decodeDouble(descriptor: Desc, index: Int): Double

    public fun decodeChar(descriptor: Slot, index: Int): Char

    public fun decodeString(descriptor: Desc, index: Int): String

    public fun <T> decodeSerializableElement(
        descriptor: Desc,
        index: Int,
        deserializer: Deserializer<T>,
        previousValue: T?
    ): T

    /**
     * Unlike the generic variant, this takes a Node and an Accessor and returns Any?, so callers
     * cast the result.
     */
    public fun decodeNullableSerializableElement(
        descriptor: Node,
        index: Int,
        deserializer: Accessor,
        previousValue: Any?
    ): Any?

    public fun meta(): Meta

    public fun close()
}
