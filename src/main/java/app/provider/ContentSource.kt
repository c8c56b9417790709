package app.provider

import android.content.ContentValues
import android.database.Cursor

/**
 * Each implementation binds one authority to one UriInfo path and its int code.
 */
interface ContentSource {

	/**
	 * Informazioni relative all'URI
	 */
	data class UriInfo(val path: String, val code: Int)

	/** Recupera l'autorita di riferimento */
	val authority: String

	/** Recupera l'uri di riferimento */
	val uriInfo: UriInfo

	/**
	 * A null result is allowed, so callers must handle it rather than assume a value.
	 */
	fun insert(values: ContentValues?): Long?

	fun query(selection: String?, selectionArgs: Array<out String?>?): Cursor?
}
