/*
 * Delivers one decoder-initialized event to the listener held by a ListenerHolder, carrying the
 * decoder name, timestamp and duration captured at construction.
 */
package media.player;

import platform.DeviceInfo;

public final class DecoderInitTask implements Runnable {

    public final MediaEventListener.ListenerHolder holder;
    public final String decoderName;
    public final long initializedTimestampMs;
    public final long initializationDurationMs;

    public DecoderInitTask(MediaEventListener.ListenerHolder holder, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.holder = holder;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }

    @Override
    public void run() {
        // The listener is read from the holder when the task runs, not when it is built.
        final MediaEventListener listener = holder.listener;
        int i = DeviceInfo.sdkInt;
        listener.onDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
    }
}
