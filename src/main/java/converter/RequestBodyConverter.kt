/*
 * Retrofit converter that turns a value into a RequestBody by passing its serialization strategy
 * and the fixed content type to Serialization.encodeToBody.
 */
package converter

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

class RequestBodyConverter<T>(
    private val contentType: MediaType,
    private val saver: SerializationStrategy<T>,
    private val serializer: Serialization
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody =
        serializer.encodeToBody(contentType, saver, value)

}
