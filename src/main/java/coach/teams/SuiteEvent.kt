/*
 * One-off events a screen handles; here, opening an app's store listing.
 */
package coach.teams

sealed class SuiteEvent {
    data class OpenPlayStore(val appPackage: String) : SuiteEvent()
}
