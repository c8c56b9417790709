/*
 * Inclusive level buckets, pairing levels 1–2, 3–4 and 5–6.
 */
package app.filter.ui

enum class LevelFilter(val range: IntRange) {
    Easy(range = 1..2),
    Medium(range = 3..4),
    Hard(range = 5..6)
}
