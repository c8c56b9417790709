package deeplink

/** A screen waiting for deep links: handler answers true once it has used one. */
class DeepLinkRequest(val handler: (DeepLinkResponse) -> Boolean, val manager: DeepLinkManager)
