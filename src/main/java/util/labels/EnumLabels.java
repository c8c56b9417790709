package util.labels;

import java.util.List;

/**
 * Maps small integer codes to labels. Codes start at 1.
 */
public final class EnumLabels implements h8.p_2, i9.o_2.a_2 {

    public EnumLabels() {
    }

    // The arguments are not used.
    public EnumLabels(int type, long time, y7.b_2.a_2 info) {
    }

    /**
     * An unknown code returns the four-letter string "null", not a null reference.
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
     * Any code outside 1 to 3 throws NullPointerException.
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
     * Gives the same labels as genderName, but returns the string "null" for an unknown code where
     * genderName throws.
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

    @Override
    public List a(String str, boolean allowNull, boolean throwIfMissing) {
        return h8.u_2.e(str, allowNull, throwIfMissing);
    }

    /**
     * Returns everything in the builder, including any text it held before this call.
     */
    public static String appendAll(StringBuilder output, String prefix, char suffix) {
        output.append(prefix);
        output.append(suffix);
        return output.toString();
    }

    /**
     * Throws only when index is 0. Any other value returns normally.
     */
    public static void checkNotNull(String message, int index) {
        if (index == 0) {
            NullPointerException exception = new NullPointerException(
                    androidx.activity.result.c_2.b(message, " must not be null"));
            ni.l_2.j(ni.l_2.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * Plain concatenation with no separators, e.g. ("a", 2, "b", 3) gives "a2b3".
     */
    public static String joinMixed(String name, int count, String status, int code) {
        return name + count + status + code;
    }

    @Override
    public void i(Object obj) {
        ((y7.b_2) obj).getClass();
    }
}
