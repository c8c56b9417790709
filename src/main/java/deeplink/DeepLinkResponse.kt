package deeplink

/** What a deep-link source answers to a request. */
interface DeepLinkResponse

/** No deep link came in, or it carried nothing. */
object DeepLinkNotFound : DeepLinkResponse
