/*
 * Routes content-provider calls to one of several injected content sources. In onCreate it reads
 * the authority name and the source list from the Hilt singleton component through an entry point,
 * and registers each source's path and code with a UriMatcher under that authority. Each later
 * request matches its URI to a code and hands the work to the first source with that code. Queries
 * and inserts are forwarded, while delete and update do nothing and report zero rows. A URI with
 * no matching source is logged and yields null.
 */
package com.evrobex.library.coach.content.library

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import app.provider.ContentSource
import timber.log.Timber

class MultiSourcesContentProvider : ContentProvider() {
    object ProviderInitException : Exception()
    class NoDataSourceException(code: Int) : Exception("No data source for this code:$code")

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SourceConfig {
        val providerName: String
        val dataSources: List<ContentSource>
    }

    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
    /**
     * Set only in onCreate, so if onCreate returns false, any later request throws because this
     * list was never initialized.
     */
    private lateinit var dataSources: List<ContentSource>
    private lateinit var providerName: String

    override fun onCreate(): Boolean {
        return context?.let {
            EntryPointAccessors.fromApplication(it, SourceConfig::class.java).let { config ->
                providerName = config.providerName
                dataSources = config.dataSources.onEach { dataSource ->
                    uriMatcher.addURI(
                        providerName, dataSource.uriInfo.path, dataSource.uriInfo.code
                    )
                }
            }
            true
        } ?: run {
            Timber.e(ProviderInitException)
            false
        }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return findDataSource(uri)?.authority
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        findDataSource(uri)?.let { dataSource ->
            dataSource.insert(values)?.let {
                // The source returns the new row id, which is appended to this provider's users
                // URI; a null id falls through to return null.
                return ContentUris.withAppendedId(Uri.parse("content://$providerName/users"), it)
            }
        }
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<String?>?,
        selection: String?,
        selectionArgs: Array<String?>?,
        sortOrder: String?
    ): Cursor? {
        // A null selectionArgs is replaced by an empty array before it reaches the source.
        return findDataSource(uri)?.query(selection, selectionArgs ?: emptyArray<String>())
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String?>?
    ): Int {
        return 0
    }

    private fun findDataSource(uri: Uri): ContentSource? {
        // find the data source from uri
        val code = uriMatcher.match(uri)
        // If two sources share a code, the one earliest in the injected list wins; an unmatched
        // URI gives NO_MATCH, which finds nothing unless a source registered that code.
        val dataSource = dataSources.firstOrNull { it.uriInfo.code == code }
        if (dataSource == null) {
            Timber.e(NoDataSourceException(code))
        }
        return dataSource
    }
}
