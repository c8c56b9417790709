/*
 * Resolves string resources through the held Context, either plainly or with format arguments
 * spread into the call.
 */
package resources

import android.content.Context
import androidx.annotation.StringRes

class StringResolver(private val context: Context) {
    fun getString(@StringRes stringResId: Int): String = context.getString(stringResId)
    fun getFormattedString(@StringRes stringResId: Int, vararg args: Any): String =
        context.getString(stringResId, *args)
}
