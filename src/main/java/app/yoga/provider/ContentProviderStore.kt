package app.yoga.provider

import android.content.Context
import android.database.Cursor
import android.net.Uri
import app.provider.ItemSource
import database.CursorMapper
import logging.Logger

open class ContentProviderStore<T>(
    private val appContext: Context,
    private val authority: String,
    private val path: String,
    defaultKey: String,
    private val converter: CursorMapper<T>
) : ItemSource<T?> {

    final override fun observe(item: T?) {
        try {
            // The cast to T is unchecked, so a null item reaches the converter unchanged.
            val content = converter.toContentValues(item as T)
            appContext.contentResolver.insert(buildUri(), content)
        } catch (e: Exception) {
            Logger.d("NO PROVIDER for $authority")
        }
    }

    fun buildUri(): Uri {
        return Uri.parse("content://$authority/$path")
    }

    final override fun getItem(): T? {
        val cursor: Cursor?
        try {
            cursor = appContext.contentResolver.query(
                buildUri(),
                null,
                null,
                null,
                null)
        } catch (e: Exception) {
            Logger.d("NO PROVIDER for $authority")
            return null
        }
        // A query may return a null cursor; the converter receives it as is and decides the
        // result.
        return converter.readValue(cursor)
    }

    class NoColumnException(column : String) : Exception("No column for $column")

}
