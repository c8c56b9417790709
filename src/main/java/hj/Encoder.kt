/*
 * Declares the calls for writing a structure's elements, each for a descriptor and an element
 * index, mirroring the decoder with a value added to each call.
 */
package hj

import fj.Accessor
import fj.Serializer
import gj.Desc
import ij.Node
import ij.Slot

public interface Encoder {
    public fun endStructure(descriptor: Desc)

    // primitives

    public fun encodeBoolean(descriptor: Desc, index: Int, value: Boolean)

    public fun encodeByte(descriptor: Slot, index: Int, value: Byte)

    public fun encodeShort(descriptor: Slot, index: Int, value: Short)

    /**
     * The argument order differs from every other primitive here: index, then value, then
     * descriptor.
     */
    public fun encodeInt(index: Int, value: Int, descriptor: Desc)

    public fun encodeLong(descriptor: Slot, index: Int, value: Long)

    public fun encodeFloat(descriptor: Slot, index: Int, value: Float)

    public fun encodeDouble(descriptor: Desc, index: Int, value: Double)

    public fun encodeChar(descriptor: Slot, index: Int, value: Char)

    public fun encodeString(descriptor: Desc, index: Int, value: String)

    public fun <T: Any?> encodeSerializable(descriptor: Desc, index: Int, serializer: Serializer<in T>, value: T)

    /**
     * Takes an Accessor rather than a typed Serializer, so the value is untyped.
     */
    public fun encodeNullableSerializable(descriptor: Desc, index: Int, serializer: Accessor, value: Any?)


    /**
     * Takes a Node, not the Desc used by endStructure.
     */
    public fun shouldEncodeElementDefault(descriptor: Node): Boolean


}
