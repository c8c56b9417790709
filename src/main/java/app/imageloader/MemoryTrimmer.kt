/*
 * Contract for an object that can be asked to trim and that reports an integer level.
 */
package app.imageloader

internal interface MemoryTrimmer {

    fun trim()

    fun getLevel(): Int

}
