/*
 * Answers whether the day at an offset is selectable; may return null.
 */
package agenda

interface DayAvailability {
    fun isSelectable(daysOffset: Int): Boolean?
}
