/*
 * Supplies overridable defaults: a new factory on each call, and a way to mark one throwable as
 * suppressed by another through a reflective lookup held in a nested singleton.
 */
package hi

import java.lang.reflect.Method
import qi.DefaultFactory
import qi.Factory

open class AppConfiguration {

    open fun createFactory(): Factory = DefaultFactory()

    /**
     * Does nothing when the lookup found no method; otherwise calls it with cause as the receiver
     * and exception as its argument.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        val method = SuppressedMethod.method
        method?.invoke(cause, exception)
    }

    // Throwable.addSuppressed looked up by reflection; null where the runtime has no such method
    object SuppressedMethod {
        @JvmField
        val method: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }

        init {
            Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
