package billing

/** Whether the user has B2B premium, with the licence the server gave, if any. */
sealed class PremiumState {
    object Free : PremiumState()
    data class Premium(val license: String?) : PremiumState()
}
