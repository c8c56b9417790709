/*
 * Adapts DiskJournal to the Cache interface: every key goes through encode before a journal lookup
 * or edit, and Snapshot and Editor wrap the journal's snapshot and editor objects. Each entry has
 * two slots, index 0 for metadata and index 1 for data. Switching between reading and writing
 * holds the journal's monitor, so the two journal calls in each switch run as one step for other
 * threads that lock the same journal.
 */
package app.cache

import zj.h_2
import zj.k_2
import zj.t_2
import zj.y_2

internal class DiskCache(
    maxSize: Long,
    directory: y_2,
    fileSystem: t_2,
    taskRunner: dj.b_2,
) : Cache {
    override val fileSystem: k_2 = fileSystem
    val journal = DiskJournal(fileSystem, directory, taskRunner, maxSize)

    /**
     * Returns null when the journal has no snapshot for the encoded key.
     */
    override fun get(key: String): Snapshot? = journal.getSnapshot(key.encode())?.let(::Snapshot)

    override fun edit(key: String): Editor? = journal.edit(key.encode())?.let(::Editor)

    private fun String.encode(): String = h_2.b(this).f("SHA-256").h()

    class Snapshot internal constructor(
        val snapshot: DiskJournal.JournalSnapshot
    ) : Cache.CacheEntry {

        override val metadata: y_2
            get() = snapshot.getSource(0)

        override val data: y_2
            get() = snapshot.getSource(1)

        override fun openEditor(): Editor? {
            // Closes this snapshot and opens an editor for the same key in one locked step.
            val editor = synchronized(snapshot.journal) {
                snapshot.close()
                snapshot.journal.edit(snapshot.entry.key)
            }
            return editor?.let(::Editor)
        }

        override fun close() {
            snapshot.close()
        }
    }

    class Editor internal constructor(val editor: DiskJournal.JournalEditor) {

        fun newMetadataSink(): y_2 = editor.newSink(0)

        fun newDataSink(): y_2 = editor.newSink(1)

        fun commit(): Snapshot? {
            // Completes the edit and reads back the new snapshot under one lock; null if the
            // journal returns none.
            val snapshot = synchronized(editor.journal) {
                editor.complete(success = true)
                editor.journal.getSnapshot(editor.entry.key)
            }
            return snapshot?.let(::Snapshot)
        }

        fun abort() = editor.complete(success = false)
    }
}
