/*
 * Callback that cancels the held call regardless of the throwable received.
 */
package hk

import mi.Function1
import ni.Lambda

class CallCancellerC(
    @JvmField val call: Call<*>
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
