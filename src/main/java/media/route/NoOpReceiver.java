/*
 * Broadcast receiver whose onReceive does nothing, so every broadcast it gets is ignored;
 * defaultCode is the constant 0.
 */
package media.route;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NoOpReceiver extends BroadcastReceiver {
    public static final int defaultCode;

    static {
        defaultCode = 0;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
