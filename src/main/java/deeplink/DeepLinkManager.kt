package deeplink

import kotlinx.coroutines.flow.MutableSharedFlow

/** Where screens post their deep-link requests; the latest one waits for the next deep link. */
class DeepLinkManager {
    val requests = MutableSharedFlow<DeepLinkRequest>(replay = 1)
}
