package app.settings

/**
 * Names which row was tapped, so the screen can pick the action for it.
 */
enum class SettingsItemType {
    Subscription,
    B2B,
    TnC,
    Privacy,
    Contact,
    Rate,
}
