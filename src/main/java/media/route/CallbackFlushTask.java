/*
 * Runnable that calls dispatch(null, null) on each of the owner's pending callbacks in index
 * order, then clears the pending collection so none is dispatched twice.
 */
package media.route;

public final class CallbackFlushTask implements Runnable {
    public final CallbackRegistry.Owner owner;

    public CallbackFlushTask(CallbackRegistry.Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CallbackRegistry.Owner owner = this.owner;
        int size = owner.pendingCallbacks.size();
        for (int i = 0; i < size; i++) {
            owner.pendingCallbacks.valueAt(i).dispatch(null, null);
        }
        owner.pendingCallbacks.clear();
    }
}
