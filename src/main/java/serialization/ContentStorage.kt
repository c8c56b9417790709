package serialization

import android.content.Context

/** Where the catalogue cache (data.json) is kept: the app's files directory. */
class ContentStorage(val context: Context)
