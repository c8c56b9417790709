/*
 * Answers ISessionProxy binder transactions: it reads arguments from the request Parcel, forwards
 * them to the session held by a LocalSessionProxy, and writes the reply. Each handled code writes
 * the no-exception header after the session call returns. Codes outside 1 to 9 return false.
 */
package cast.session;

import android.os.Bundle;
import android.os.Parcel;

import ua.j_2;
import ua.k_2;
import ia.b_2;

public abstract class SessionProxyStub extends j_2 {

    public SessionProxyStub() {
        super("com.google.android.gms.cast.framework.ISessionProxy");
    }

    @Override
    public final boolean o(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                // Each handler reaches the session through a cast to LocalSessionProxy, so an
                // instance of any other subclass would throw ClassCastException on a handled code.
                b_2 wrapper = new b_2(((LocalSessionProxy) this).session);
                reply.writeNoException();
                k_2.c(reply, wrapper);
                return true;

            case 2:
                // k_2.a reads a Bundle from the request with Bundle.CREATOR; codes 2, 3, 7, 8 and
                // 9 each read exactly one Bundle this way.
                Bundle startOptions = k_2.a(data, Bundle.CREATOR);
                ((LocalSessionProxy) this).session.g(startOptions);
                reply.writeNoException();
                return true;

            case 3:
                Bundle resumeOptions = k_2.a(data, Bundle.CREATOR);
                ((LocalSessionProxy) this).session.f(resumeOptions);
                reply.writeNoException();
                return true;

            case 4:
                // The boolean arrives as an int, and any nonzero value means true.
                boolean suspend = data.readInt() != 0;
                ((LocalSessionProxy) this).session.a(suspend);
                reply.writeNoException();
                return true;

            case 5:
                long remainingTime = ((LocalSessionProxy) this).session.b();
                reply.writeNoException();
                reply.writeLong(remainingTime);
                return true;

            case 6:
                reply.writeNoException();
                // This is the same fixed constant that the provider stub returns for its code 4.
                reply.writeInt(12451000);
                return true;
            case 7:
                Bundle extras7 = k_2.a(data, Bundle.CREATOR);
                ((LocalSessionProxy) this).session.e(extras7);
                reply.writeNoException();
                return true;

            case 8:
                Bundle extras8 = k_2.a(data, Bundle.CREATOR);
                ((LocalSessionProxy) this).session.d(extras8);
                reply.writeNoException();
                return true;

            case 9:
                Bundle extras9 = k_2.a(data, Bundle.CREATOR);
                ((LocalSessionProxy) this).session.h(extras9);
                reply.writeNoException();
                return true;

            default:
                return false;
        }
    }
}
