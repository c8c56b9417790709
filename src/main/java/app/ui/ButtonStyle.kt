/*
 * Selects AppButton's paired background and text colours.
 */
package app.ui

enum class ButtonStyle {
    Primary, Secondary
}
