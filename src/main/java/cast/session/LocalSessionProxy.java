/*
 * Binds a SessionProxyStub to one e_2 session, which the stub's transaction handlers read.
 */
package cast.session;

public final class LocalSessionProxy extends SessionProxyStub {

    public final e_2 session;

    public LocalSessionProxy(e_2 session) {
        this.session = session;
    }
}
