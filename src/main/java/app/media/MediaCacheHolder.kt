package app.media

import android.content.Context

import dj.b_2

import g9.s_2

import h9.c_2
import h9.n_2
import h9.q_2

import java.io.File

class MediaCacheHolder(
    context: Context,
    scope: b_2,
) {

    // Data source factory that reads media through a disk cache in the app's cache directory.
    val config = run {
        val conn = n_2()
        val cache = a8.c_2(context)
        // Files live in the "media" folder of the app cache directory, which the system may clear
        // when storage runs low.
        val db = q_2(File(context.cacheDir, "media"), conn, cache)
        c_2.b_2().also {
            it.a = db
            it.c = s_2.a_2()
        }
    }
}
