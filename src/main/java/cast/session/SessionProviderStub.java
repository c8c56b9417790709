/*
 * Answers ISessionProvider binder transactions by switching on the transaction code and querying
 * the wrapped g_2 provider. Each handled code writes the no-exception header before its payload.
 * Unknown codes return false and are left unhandled.
 */
package cast.session;

import android.os.Parcel;

import ua.j_2;
import ua.k_2;
import ia.a_2;

public final class SessionProviderStub extends j_2 {

    public final g_2 provider;

    public SessionProviderStub(g_2 provider) {
        super("com.google.android.gms.cast.framework.ISessionProvider");
        this.provider = provider;
    }

    @Override
    public final boolean o(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                String sessionId = data.readString();
                e_2 session = this.provider.a(sessionId);
                // A null session from the provider is written back as a null binder rather than
                // causing a failure.
                a_2 proxy = session == null ? null : session.i();
                reply.writeNoException();
                k_2.c(reply, proxy);
                return true;

            case 2:
                boolean available = this.provider.b();
                reply.writeNoException();
                reply.writeInt(available ? 1 : 0);
                return true;

            case 3:
                String category = this.provider.b;
                reply.writeNoException();
                reply.writeString(category);
                return true;

            case 4:
                reply.writeNoException();
                // Code 4 replies with a fixed integer constant and does not consult the provider.
                reply.writeInt(12451000);
                return true;

            default:
                return false;
        }
    }
}
