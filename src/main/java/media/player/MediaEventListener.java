/*
 * Playback event callbacks for audio and video. Every method has an empty default body, so an
 * implementation overrides only the events it handles, and callers can invoke any method without
 * checking. ListenerHolder pairs a listener with a Handler.
 */
package media.player;

import android.os.Handler;

import decoder.DecoderCounters;
import decoder.ReuseEvaluation;

import playback.Format;
import playback.Player;

public interface MediaEventListener {

    default void onAudioDecoderReleased(String decoderName) {
    }

    default void onAudioUnderrun(long id0, int id1) {

    }

    default void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {

    }

    default void onVideoDisabled(DecoderCounters equals) {

    }

    default void onAudioInputFormatChanged(Format format, ReuseEvaluation decoderReuseEvaluation) {

    }

    default void onVideoSizeChanged(VideoSize id0) {

    }

    default void onAudioSinkError(Exception e) {
    }

    default void onRenderedFirstFrame(long id0, Object id1) {

    }

    default void onAudioDisabled(DecoderCounters equals) {

    }

    default void onDroppedFrames(long ms, int count) {

    }

    final class ListenerHolder {
        public final Handler handler;
        public final MediaEventListener listener;

        /**
         * The parameter type is Player.ComponentListener, which this assignment requires to be a
         * MediaEventListener.
         */
        public ListenerHolder(Handler handler, Player.ComponentListener listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }
}
