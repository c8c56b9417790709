/*
 * Half-open buckets: each range excludes its upper bound, so a value of 10 falls into
 * Between10to15.
 */
package app.filter.ui

enum class LengthFilter(val range: IntRange) {
    Below10(range = 0 until 10),
    Between10to15(range = 10 until 15),
    Between15to20(range = 15 until 20),
    Above20(range = 20 until Int.MAX_VALUE)
}
