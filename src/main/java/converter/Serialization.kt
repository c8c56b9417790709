/*
 * Wraps text-format body conversion for the Retrofit converters: a subclass supplies a
 * StringFormat and turns OkHttp bodies into values and back. JsonSerialization reads each whole
 * response as a string before decoding it. It encodes requests to a string, then to bytes in the
 * content type's charset, with UTF-8 as the default.
 */
package converter

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

abstract class Serialization {

    abstract fun <T> decodeFromBody(loader: DeserializationStrategy<T>, body: ResponseBody): T

    abstract fun <T> encodeToBody(
        contentType: MediaType,
        saver: SerializationStrategy<T>,
        value: T
    ): RequestBody

    abstract val format: StringFormat

    class JsonSerialization(override val format: StringFormat) : Serialization() {
        override fun <T> decodeFromBody(loader: DeserializationStrategy<T>, body: ResponseBody): T {
            // string() loads the whole body into memory and closes it, decoding with the charset
            // from the response's content type.
            val string = body.string()

            return format.decodeFromString(loader, string)
        }

        override fun <T> encodeToBody(
            contentType: MediaType,
            saver: SerializationStrategy<T>,
            value: T
        ): RequestBody {
            val string: String = format.encodeToString(saver, value)
            // Without a charset on the media type, encode as UTF-8 and declare it.
            val charset = contentType.charset() ?: Charsets.UTF_8
            // For example, "application/json" has no charset, so the request goes out as
            // "application/json; charset=utf-8".
            val type = if (contentType.charset() == null) {
                "$contentType; charset=utf-8".toMediaTypeOrNull()
            } else contentType
            val bytes = string.toByteArray(charset)
            return bytes.toRequestBody(type, 0, bytes.size)
        }

    }
}
