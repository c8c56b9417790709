/*
 * Seek target: media index and position, which ActionDispatcher multiplies by 1000.
 */
package app.sessionplayer

data class SeekToState(
    val mediaIndex: Int = 0,
    val mediaPosition: Long = 0L,
)
