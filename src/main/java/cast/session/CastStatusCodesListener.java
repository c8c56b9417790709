/*
 * Takes the Bundle delivered as the result and passes it to h2_2.a with the
 * status-code-to-reason-code map key; nothing is stored on this object.
 */
package cast.session;

import android.os.Bundle;

import cb.d_2;
import ua.h2_2;

public final class CastStatusCodesListener implements d_2 {

    public final a_2 host;

    public CastStatusCodesListener(a_2 host) {
        this.host = host;
    }

    @Override
    public final void a(Object result) {
        a_2 config = this.host;
        Bundle bundle = (Bundle) result;
        config.getClass();
        h2_2.a(bundle, "com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES");
    }
}
