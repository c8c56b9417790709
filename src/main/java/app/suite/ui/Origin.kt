package app.suite.ui

/** Where the company-code sheet was opened from. */
enum class Origin { Settings, Welcome, Deeplink }
