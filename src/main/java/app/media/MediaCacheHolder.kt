/*
 * Builds a cached HTTP data source factory for media playback: the default HTTP source fetches the
 * media, and a disk cache in the "media" folder under the app's cache directory stores it.
 */
package app.media

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import kotlinx.coroutines.CoroutineDispatcher
import java.io.File

class MediaCacheHolder(
    context: Context,
    dispatcher: CoroutineDispatcher,
) {

    // Data source factory that reads media through a disk cache in the app's cache directory.
    val config = run {
        val evictor = NoOpCacheEvictor()
        val databaseProvider = StandaloneDatabaseProvider(context)
        // SimpleCache locks its folder, so one process can hold only one instance of this cache at
        // a time; NoOpCacheEvictor never removes entries.
        val cache = SimpleCache(File(context.cacheDir, "media"), evictor, databaseProvider)
        CacheDataSource.Factory().also {
            it.setCache(cache)
            it.setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
        }
    }
}
