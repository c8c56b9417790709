package app.cache

import java.io.IOException

/**
 * Marks the journal as having errors when writing to it fails.
 */
internal class ErrorFlagSetter(val journal: DiskJournal) : (IOException) -> Unit {
    /**
     * The exception itself is dropped; only the flag records that a write failed.
     */
    override fun invoke(_ignored: IOException) {
        journal.hasErrors = true
    }
}
