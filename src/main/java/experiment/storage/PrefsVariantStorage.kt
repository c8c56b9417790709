/*
 * Stores experiment variants as JSON strings in a private SharedPreferences file. The file name
 * combines the instance name with the last six characters of the API key, so each instance and key
 * pair gets its own file. put writes one entry per key, and clear empties the whole file. getAll
 * reads every string entry back through toVariant and removes entries that toVariant maps to null.
 */
package experiment.storage

import android.app.Application
import android.content.Context
import com.amplitude.experiment.toVariant
import androidx.core.content.edit
import experiment.model.Variant
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

internal class PrefsVariantStorage(
    application: Application,
    apiKey: String,
    instanceName: String
) : VariantStorage {

    /**
     * takeLast(6) keeps the whole key when it is shorter than six characters. For example,
     * "abc123456789" gives "456789".
     */
    private val preferences = application.getSharedPreferences(
        "amplitude-experiment-" +
            "$instanceName-${apiKey.takeLast(6)}",
        Context.MODE_PRIVATE
    )

    override fun put(key: String, variant: Variant) {
        preferences.edit {
            putString(key, JSONObject().apply {
                try {
                    put("value", variant.value)
                    // A null payload leaves the "payload" field out, rather than storing it as a
                    // null value.
                    if (variant.payload != null) put("payload", variant.payload)
                } catch (e: JSONException) {
                    Logger.i("Error converting Variant to json string")
                }
            }.toString())
        }
    }

    override fun clear() {
        preferences.edit {
            clear()
        }
    }

    override fun getAll(): LinkedHashMap<String, Variant> {
        val variants = LinkedHashMap<String, Variant>()
        // Non-string entries are skipped; entries that toVariant maps to null are removed from
        // preferences.
        for ((key, value) in preferences.all) {
            if (value is String) {
                val variant = JSONObject(value).toVariant()
                if (variant == null) {
                    // Clean up corrupted data
                    preferences.edit {
                        remove(key)
                    }
                } else {
                    variants[key] = variant
                }
            }
        }
        return variants
    }
}
