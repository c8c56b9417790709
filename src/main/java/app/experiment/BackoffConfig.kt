/*
 * Immutable backoff settings: attempt count, min and max bounds, and a scalar factor.
 */
package app.experiment

data class BackoffConfig(
    val attempts: Long = 8L,
    val min: Long = 500L,
    val max: Long = 10000L,
    val scalar: Float = 1.5f
) {
}
