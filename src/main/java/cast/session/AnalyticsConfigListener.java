/*
 * Reacts to a Bundle of flags by setting up up to two analytics paths. It reads two boolean flags
 * and returns at once if both are false. Otherwise it builds a "cct" transport factory with
 * "proto" encoding, a per-package SharedPreferences file and a ua.n_2 logger that uses both. The
 * session path sends an asynchronous request carrying two dictionary keys and passes its result to
 * an a0_2 callback. The feature path creates the shared e1_2 instance once under a class lock,
 * then calls e1_2.a with CAST_CONTEXT.
 */
package cast.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Collections;
import java.util.Locale;
import java.util.Set;

import ua.e1_2;

public final class AnalyticsConfigListener implements cb.d_2 {

    public final a_2 host;

    public AnalyticsConfigListener(a_2 host) {
        this.host = host;
    }

    @Override
    public final void a(Object result) {
        a_2 config = this.host;
        // The result must be a Bundle, or this cast throws ClassCastException; a missing flag key
        // reads as false.
        Bundle bundle = (Bundle) result;
        
        boolean sessionAnalyticsEnabled = bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED");
        boolean featureAnalyticsEnabled = bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED");
        
        // Exit early if both analytics collections are disabled
        if (!sessionAnalyticsEnabled && !featureAnalyticsEnabled) {
            return;
        }
        
        String packageName = config.a.getPackageName();
        // The preferences name is the package name and the suffix joined by a dot, for example
        // "com.example.app.client_cast_analytics_data".
        String prefsName = String.format(Locale.ROOT, "%s.%s", 
                config.a.getPackageName(), "client_cast_analytics_data");

        o7.o_2.b(config.a);
        o7.o_2 runtime = o7.o_2.a();
        m7.a_2 encodingInstance = m7.a_2.e;
        runtime.getClass();
        Set supportedEncodings;
        // When the encoding instance is an o7.e_2, the supported set comes from m7.a_2.d;
        // otherwise only "proto" is supported.
        if (encodingInstance instanceof o7.e_2) {
            encodingInstance.getClass();
            supportedEncodings = Collections.unmodifiableSet(m7.a_2.d);
        } else {
            supportedEncodings = Collections.singleton(new l7.b_2("proto"));
        }
        
        o7.c_2.a_2 builder = o7.k_2.a();
        encodingInstance.getClass();
        builder.b("cct");
        builder.b = encodingInstance.b();
        
        o7.c_2 transportContext = builder.a();
        l7.b_2 protoEncoding = new l7.b_2("proto");
        
        // The factory accepts only "proto", so if the supported set lacks it the method throws
        // before any logger or preferences are created.
        if (!supportedEncodings.contains(protoEncoding)) {
            throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.",
                    protoEncoding, supportedEncodings));
        }
        
        o7.m_2 transportFactory = new o7.m_2<>(transportContext, protoEncoding, runtime);
        // getLong returns 0 when the upload-mode key is absent.
        long firelogUploadMode = bundle.getLong("com.google.android.gms.cast.FLAG_FIRELOG_UPLOAD_MODE");
        SharedPreferences prefs = config.a.getApplicationContext().getSharedPreferences(prefsName, 0);
        
        ua.n_2 castLogger = new ua.n_2(prefs, transportFactory, firelogUploadMode);
        
        if (sessionAnalyticsEnabled) {
            // Session analytics
            Context context = config.a;
            v9.x_2 castSdkLocker = new v9.x_2(context);
            
            String[] dictionaryKeys = {
                "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_ERROR",
                "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_CHANGE_REASON"
            };
            
            z9.o_2.a_2 apiCallBuilder = new z9.o_2.a_2<>();
            apiCallBuilder.a = new g6.n_2(castSdkLocker, dictionaryKeys);
            apiCallBuilder.c = new x9.d_2[]{ q9.z_2.c };
            apiCallBuilder.b = false;
            apiCallBuilder.d = 8426;
            
            // The request completes asynchronously, and a0_2 receives the config, the logger and
            // the same preferences used here.
            castSdkLocker.c(0, apiCallBuilder.a()).Q0(new a0_2(config, castLogger, prefs));
        }
        
        if (featureAnalyticsEnabled) {
            // Feature usage analytics
            v9.b_2 castLogger2 = e1_2.i;
            // Locking on the class means concurrent callers create e1_2.k only once; the prefs,
            // logger and package name of the first caller are the ones kept.
            synchronized (e1_2.class) {
                if (e1_2.k == null) {
                    e1_2.k = new e1_2(prefs, castLogger, packageName);
                }
            }
            e1_2.a(ua.k0_2.CAST_CONTEXT);
        }
    }
}
