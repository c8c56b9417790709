/*
 * Top-level reader. It returns single values directly, and beginStructure returns a Decoder for
 * reading indexed elements.
 */
package hj

import fj.Deserializer
import gj.Desc
import gj.Index
import ij.Builder

interface Source {

    fun beginStructure(descriptor: Desc): Decoder

    fun indexOf(descriptor: Index): Int

    fun reset()

    fun decodeBoolean(): Boolean

    fun decodeInt(): Int

    fun decodeLong(): Long

    fun decodeDouble(): Double

    fun decodeChar(): Char

    fun decodeString(): String

    /**
     * Returns a Source, so an inline value is read through the same calls.
     */
    fun decodeInline(descriptor: Builder): Source

    fun decodeShort(): Short

    fun decodeByte(): Byte

    fun decodeFloat(): Float

    fun isNull(): Boolean

    fun <T> decodeSerializable(deserializer: Deserializer<T>): T


}
