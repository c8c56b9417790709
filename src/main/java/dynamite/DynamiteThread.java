/*
 * Gives DynamiteLoader a thread it can find by name and read a context class loader from; its run
 * method only waits.
 */
package dynamite;

public final class DynamiteThread extends Thread {
    public DynamiteThread(ThreadGroup threadGroup) {
        // findOrStartLoaderThread matches on this exact name.
        super(threadGroup, "GmsDynamite");
    }

    // Parks at background priority until interrupted.
    @Override
    public final void run() {
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            try {
                while (true) {
                    wait();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
