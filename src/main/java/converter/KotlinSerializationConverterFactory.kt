/*
 * Connects kotlinx.serialization to Retrofit. For each request or response type that Retrofit asks
 * about, it finds a serializer in the format's serializers module. It then wraps that serializer
 * in a converter that hands the actual encoding or decoding to the shared JsonSerialization. The
 * content type is used only for request bodies.
 */
package converter

import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class KotlinSerializationConverterFactory(
    private val contentType: MediaType,
    private val json: Serialization.JsonSerialization
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val loader = json.format.serializersModule.serializer(type)
        return RequestBodyConverter(contentType, loader, json)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val loader = json.format.serializersModule.serializer(type)
        return ResponseBodyConverter(loader, json)
    }
}
