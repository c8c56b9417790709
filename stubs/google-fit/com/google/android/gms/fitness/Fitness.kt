// Stand-in for Google Fit (play-services-fitness, which no registry here serves): the members the
// app calls, with a history kept in this process. Reads answer from the step samples recorded
// into it with insertData; nothing is fetched from a server.
package com.google.android.gms.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

object Fitness {
    private val history = HistoryClient()

    @JvmStatic
    fun getHistoryClient(context: Context, account: GoogleSignInAccount): HistoryClient = history
}
