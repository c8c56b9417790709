/*
 * Wraps Notification.Action.Builder.setAuthenticationRequired in a static call that sets whether
 * the action needs authentication.
 */
package app.notification.compat;

import android.app.Notification;

public final class NotificationActionCompat {
    public static void setAuthenticationRequired(Notification.Action.Builder builder, boolean authenticationRequired) {
        builder.setAuthenticationRequired(authenticationRequired);
    }
}
