/*
 * Defines a closed set of message kinds as a sealed class, so a `when` over m_2 can cover every
 * kind without an else branch. Each nested object stands for a kind that carries no data. Each
 * nested class carries its values as read-only properties fixed when it is built; for example, a_2
 * holds a breadcrumb message, its type, a timestamp string and an optional map.
 */
package com.bugsnag.android

import crashreport.ThreadSendPolicy
import crashreport.User

sealed class m_2 {
    class h_2(
        val apiKey: String,
        val b: Boolean,
        val c: String?,
        val d: Int,
        val sendThreads: ThreadSendPolicy
    ) : m_2()

    object g_2 : m_2()

    class c_2(
        val section: String,
        val b: String?,
        val c: Any?
    ) : m_2()

    class e_2(val section: String) : m_2()

    class f_2(
        val section: String,
        val b: String?
    ) : m_2()

    class a_2(
        val message: String,
        val type: BreadcrumbType,
        val timestamp: String,
        val d: Map<String, Any?>?
    ) : m_2()

    object i_2 : m_2()

    object j_2 : m_2()

    object k_2 : m_2()

    class l_2(
        val id: String,
        val b: String?,
        val c: Int,
        val d: Int
    ) : m_2()

    class m_3(
        val a: String?
    ) : m_2()

    class n_2(
        val b: String?,
        val a: Boolean
    ) : m_2()

    /**
     * Unlike most of its siblings, o_2 takes no constructor arguments, and its a is always false.
     */
    class o_2 : m_2() {
        val a: Boolean = false
    }

    class p_2 : m_2()

    class q_2(
        val a: Boolean,
        val memoryTrimLevelDescription: String
    ) : m_2()

    class r_2(
        val a: String?
    ) : m_2()

    class s_2(val user: User) : m_2()

    class b_2(
        val a: String?,
        val b: String?
    ) : m_2()

    class d_2 : m_2()
}
