/*
 * Wraps a sink so write, flush and close failures are not thrown: each IOException sets hasErrors
 * and is passed to onException. Once set, later writes skip their bytes instead of reaching the
 * delegate.
 */
package app.cache

import java.io.IOException
import zj.e_2
import zj.g0_2
import zj.m_2

internal class FaultHidingSink(
    delegate: g0_2,
    val onException: (IOException) -> Unit,
) : m_2(delegate) {
    /**
     * Never reset; flush and close still call the delegate after it is set.
     */
    var hasErrors = false

    override fun z(source: e_2, byteCount: Long) {
        if (hasErrors) {
            // Skip writing to an outgoing FileSystem that has failed
            source.skip(byteCount)
            return
        }
        try {
            super.z(source, byteCount)
        } catch (e: IOException) {
            hasErrors = true
            onException(e)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            hasErrors = true
            onException(e)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            hasErrors = true
            onException(e)
        }
    }
}
