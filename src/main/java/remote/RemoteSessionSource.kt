package remote

import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import deeplink.DeepLinkManager
import deeplink.DeepLinkNotFound
import deeplinkresult.DeepLinkSuccess
import tracking.AppsFlyersTracker

/**
 * The AppsFlyer deep links (unified deep linking): each one is answered to the latest request
 * posted to the manager.
 */
class RemoteSessionSource(val tracker: AppsFlyersTracker, manager: DeepLinkManager) {
    init {
        AppsFlyerLib.getInstance().subscribeForDeepLink { result ->
            val request = manager.requests.replayCache.lastOrNull() ?: return@subscribeForDeepLink
            request.handler(
                if (result.status == DeepLinkResult.Status.FOUND) DeepLinkSuccess(result.deepLink?.deepLinkValue) else DeepLinkNotFound
            )
        }
    }
}
