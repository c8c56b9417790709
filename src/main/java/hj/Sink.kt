/*
 * Top-level writer. Single values are written with no descriptor or index, while beginStructure
 * returns an Encoder for writing a structure's indexed elements.
 */
package hj

import cb.Meta
import fj.Serializer
import gj.Desc
import gj.Index
import ij.Builder
import jj.Provider
import kj.Inline

interface Sink {


    fun beginStructure(descriptor: Desc): Encoder

    fun encodeInt(value: Int)


    fun encodeChar(value: Char)

    fun encodeLong(value: Long)


    fun encodeByte(value: Byte)

    fun encodeBoolean(value: Boolean)


    fun encodeShort(value: Short)


    fun encodeFloat(value: Float)


    fun encodeDouble(value: Double)


    /**
     * Writes an enum constant by its index within the given descriptor.
     */
    fun encodeEnumElement(descriptor: Index, index: Int)


    fun descriptor(): Meta

    fun inlineEncoder(descriptor: Builder): Inline

    fun encodeString(value: String)

    fun <T: Any?> encodeSerializable(serializer: Serializer<in T>, value: T)

    fun flush()


    /**
     * Declared separately from flush.
     */
    fun finish()

    fun serializer(type: Desc): Provider

}
