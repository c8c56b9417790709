/*
 * Retrofit converter that decodes a ResponseBody into T by passing its deserialization strategy to
 * Serialization.decodeFromBody.
 */
package converter

import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

class ResponseBodyConverter<T>(
    private val loader: DeserializationStrategy<T>,
    private val serializer: Serialization
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T =
        serializer.decodeFromBody(loader, value)
}
