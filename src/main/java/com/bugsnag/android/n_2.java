/*
 * Holds an n2_2 in p, either built from the constructor's fields or passed in directly, and writes
 * itself to a stream by forwarding toStream to p.
 */
package com.bugsnag.android;

import h1.u_2;

import h6.i2_2;
import h6.n2_2;
import h6.o1_2;

public final class n_2 implements h_2.a_2 {

    public final n2_2 p;

    public n_2(long id, String name, int version, boolean sent, int runState, i2_2 meta,
               o1_2 marker) {
        p = new n2_2(id, name, version, sent, u_2.a(runState), meta);
    }

    @Override
    public final void toStream(h_2 stream) {
        p.toStream(stream);
    }

    public n_2(n2_2 p, o1_2 marker) {
        this.p = p;
    }
}
