/*
 * Abstract base holding two final ints, with one abstract a_2-taking method.
 */
package l4;

import p4.a_2;

public abstract class b_2 {

    public final int a;
    public final int b;

    public b_2(int a, int b) {
        this.a = a;
        this.b = b;
    }

    public abstract void a(a_2 v);
}
