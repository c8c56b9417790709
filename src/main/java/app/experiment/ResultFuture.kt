/*
 * Blocking Future completed once by complete(), which stores the value and sets done under lock,
 * waking threads parked in either get; a null value makes get throw ExecutionException.
 */
package app.experiment

import java.util.LinkedHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class ResultFuture<T> internal constructor(call: qj.e_2?) : Future<T> {
    private val canceller: mj.d_2? = call
    private val lock = java.lang.Object()

    @Volatile
    var done: Boolean = false

    @Volatile
    private var failure: Throwable? = null

    @Volatile
    var value: T? = null

    /**
     * Only the first call stores a value; later calls see done and do nothing. The cast to T is
     * unchecked, so a wrong type fails at the caller.
     */
    @Synchronized
    fun complete(map: LinkedHashMap<*, *>) {
        if (!this.done) {
            value = map as T
            // Setting done and notifying while holding lock means a get() that has just seen done
            // false cannot miss the wakeup.
            synchronized(this.lock) {
                done = true
                (this.lock as java.lang.Object).notifyAll()
            }
        }
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        val call = this.canceller
        if (call != null) {
            call.cancel()
        }
        return true
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun get(): T {
        synchronized(this.lock) {
            // Looping rechecks done after spurious wakeups; wait releases lock so complete() can
            // enter.
            while (!this.done) {
                (this.lock as java.lang.Object).wait()
            }
        }
        if (this.failure != null) {
            throw ExecutionException(this.failure)
        }
        val t = value
        if (t == null) {
            throw java.util.concurrent.ExecutionException(
                NullPointerException("Future value must not be null")
            )
        }
        return t
    }

    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    override fun get(timeout: Long, unit: TimeUnit): T {
        var timeout = timeout
        timeout = unit.toNanos(timeout)
        // Waits against a fixed deadline: for 2 seconds, endNanos is now plus 2,000,000,000 ns,
        // and a wakeup after 0.5 s leaves 1,500,000,000 ns.
        val endNanos = System.nanoTime() + timeout
        synchronized(this.lock) {
            // A timeout of zero or less skips waiting, so an unfinished future throws
            // TimeoutException at once.
            while (!this.done && timeout > 0) {
                TimeUnit.NANOSECONDS.timedWait(this.lock, timeout)
                timeout = endNanos - System.nanoTime()
            }
        }
        if (!this.done) {
            throw TimeoutException()
        }
        if (this.failure != null) {
            throw ExecutionException(this.failure)
        }
        val t = value
        if (t == null) {
            throw java.util.concurrent.ExecutionException(
                NullPointerException("Future value must not be null")
            )
        }
        return t
    }

    override fun isCancelled(): Boolean {
        val call = this.canceller
        return call?.a() ?: false
    }

    override fun isDone(): Boolean = this.done
}
