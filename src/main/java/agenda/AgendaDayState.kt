/*
 * Visual state of a day cell; Selected takes precedence over today's Highlighted.
 */
package agenda

enum class AgendaDayState {
    Default,
    Highlighted,
    Selected,
}
