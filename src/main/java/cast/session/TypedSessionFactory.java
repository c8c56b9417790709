/*
 * Holds an x_2 client and a Class token that is always c_2.class, whatever T is, because c_2.class
 * is cast to Class<T> through a raw Class.
 */
package cast.session;

import font.x_2;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class TypedSessionFactory<T extends e_2> extends s_2 {

    public final @NotOnlyInitialized x_2 client;
    public final Class<T> sessionClass;

    public TypedSessionFactory(x_2 client) {
        this.client = client;
        this.sessionClass = (Class<T>) (Class) c_2.class;
    }
}
