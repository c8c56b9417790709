package com.evrobex.android.yogacoach

import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.TestLifecycle
import java.lang.reflect.Method

/**
 * Robolectric's runner, whose tests end only once the work that their app started on coroutine
 * threads (the synchronizers' start migrations, the screens' provider reads) has finished: in a
 * real process that work ends with the process, here it would run on into the next test's start and
 * read a provider that Robolectric makes there before that test's application exists.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun getTestLifecycleClass(): Class<out TestLifecycle> = StartWorkLifecycle::class.java
}

/** Waits, after the app's end and before Robolectric resets its providers, for the running coroutine tasks. */
class StartWorkLifecycle : DefaultTestLifecycle() {
    override fun afterTest(method: Method) {
        var quiet = 0
        val end = System.currentTimeMillis() + 10_000
        // a task just queued has no thread yet: the threads must be quiet on three looks in a row
        while (quiet < 3 && System.currentTimeMillis() < end) {
            quiet = if (runningTasks().isEmpty()) quiet + 1 else 0
            Thread.sleep(20)
        }
        super.afterTest(method)
    }

    /** The other threads that are running a coroutine's task. */
    private fun runningTasks() = Thread.getAllStackTraces().filter { (thread, stack) ->
        thread != Thread.currentThread() && stack.any { it.className == "kotlinx.coroutines.DispatchedTask" && it.methodName == "run" }
    }.keys
}
