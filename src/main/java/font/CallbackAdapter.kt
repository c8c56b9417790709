/*
 * Holds one untyped target and implements several callback interfaces, each method casting target
 * to the type it expects, so the constructor that built the object decides which methods may be
 * called on it.
 */
package font

import android.database.Cursor
import android.os.Build
import java.io.IOException
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.TimeUnit

class CallbackAdapter : t7.l_2.a_2, cb.b_2, v9.p_2 {
    @JvmField
    var target: Any? = null

    constructor(timeUnit: TimeUnit) {
        target = qj.i_2(pj.d_2.i, timeUnit)
    }

    constructor(owner: ua.h0_2) {
        target = owner
    }

    constructor(target: Any?) {
        this.target = target
    }

    override fun a(result: cb.f_2) {
        r9.c_2.k((target as r9.c0_2).a, "joinApplication", result)
    }

    override fun apply(input: Any?): Any? {
        // Groups cursor rows by the long in column 0, adding an entry built from columns 1 and 2
        // to the set for that key and creating the set on first sight; it always returns null.
        val map = target as MutableMap<Long, MutableSet<t7.l_2.b_2>>
        val cursor = input as Cursor
        val t = t7.l_2.t
        while (cursor.moveToNext()) {
            val l = cursor.getLong(0)
            val set = map.getOrPut(l) { HashSet() }
            set.add(t7.l_2.b_2(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }

    override fun d(status: Int, id: Long, response: v9.m_2) {
        // Any nonzero status is reported as an IOException, and status 0 does nothing here.
        if (status != 0) {
            (target as v9.n_2).v.a(IOException("storing session is timeout"))
        }
    }

    override fun b(id: Long) {
        (target as v9.n_2).v.b(null as Void?)
    }

    constructor(kind: Int) {
        when (kind) {
            1 -> {
                target = HashMap<Any?, Any?>()
            }
            6 -> {
                target = qj.i_2(pj.d_2.i, TimeUnit.MINUTES)
            }
            else -> {
                target = if (Build.VERSION.SDK_INT >= 28) ai.f_2() else androidx.compose.ui.platform.c0_2()
            }
        }
    }

}
