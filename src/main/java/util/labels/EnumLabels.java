/*
 * Static helpers that turn small integer codes into labels and build simple strings, plus a
 * MediaCodecSelector that forwards to MediaCodecUtil.
 */
package util.labels;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

public final class EnumLabels implements MediaCodecSelector, ListenerSet.Event<AnalyticsListener> {

    public EnumLabels() {
    }

    // The arguments are not used.
    public EnumLabels(int type, long time, AnalyticsListener.EventTime info) {
    }

    /**
     * Codes 1 to 5 get a name; any other code, 0 included, returns the four-letter string "null",
     * not a null reference.
     */
    public static String overflowPolicyName(int policy) {
        switch (policy) {
            case 1:
                return "NORMAL";
            case 2:
                return "ALWAYS";
            case 3:
                return "NEVER";
            case 4:
                return "NOT_NEGATIVE";
            case 5:
                return "EXCEEDS_PAD";
        }
        return "null";
    }

    /**
     * Unlike overflowPolicyName, an unknown code such as 0 or 4 throws a NullPointerException
     * through throw null.
     */
    public static String markerName(int type) {
        switch (type) {
            case 1:
                return "AngleMarker";
            case 2:
                return "PoseMarker";
            case 3:
                return "LoopMarker";
        }
        throw null;
    }

    /**
     * Same codes and labels as genderName, but an unknown code returns the string "null" instead
     * of throwing.
     */
    public static String genderLabel(int gender) {
        switch (gender) {
            case 1:
                return "Undefined";
            case 2:
                return "Female";
            case 3:
                return "Male";
        }
        return "null";
    }

    public static String genderName(int gender) {
        switch (gender) {
            case 1:
                return "Undefined";
            case 2:
                return "Female";
            case 3:
                return "Male";
        }
        throw null;
    }

    /**
     * All three arguments go unchanged to MediaCodecUtil.getDecoderInfos, and its
     * DecoderQueryException propagates to the caller.
     */
    @Override
    public List<MediaCodecInfo> getDecoderInfos(String str, boolean allowNull, boolean throwIfMissing)
            throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.getDecoderInfos(str, allowNull, throwIfMissing);
    }

    /**
     * Appends to the caller's builder and returns its whole content: a builder holding "a", given
     * "b" and 'c', yields "abc".
     */
    public static String appendAll(StringBuilder output, String prefix, char suffix) {
        output.append(prefix);
        output.append(suffix);
        return output.toString();
    }

    /**
     * Throws only when index is 0: ("name", 0) throws with "name must not be null", and any other
     * index returns normally.
     */
    public static void checkNotNull(String message, int index) {
        if (index == 0) {
            NullPointerException exception = new NullPointerException(
                    message + " must not be null");
            throw exception;
        }
    }

    /**
     * Plain concatenation: ("x", 2, "ok", 7) gives "x2ok7".
     */
    public static String joinMixed(String name, int count, String status, int code) {
        return name + count + status + code;
    }

    @Override
    public void invoke(AnalyticsListener obj) {
        obj.getClass();
    }
}
