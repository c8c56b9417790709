package deeplinkresult

import deeplink.DeepLinkResponse

/** A deep link came in, with the value it carries (for B2B onboarding, a company code). */
data class DeepLinkSuccess(val deepLinkValue: String?) : DeepLinkResponse
