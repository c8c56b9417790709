/*
 * Lists three button states: Hide, Installed and NotInstalled.
 */
package coach.teams

enum class ButtonState { Hide, Installed, NotInstalled }
