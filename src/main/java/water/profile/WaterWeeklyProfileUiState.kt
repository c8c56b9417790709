/*
 * Seven per-day values plus the goal and its label, defaulting to zeros and empty.
 */
package water.profile

data class WaterWeeklyProfileUiState(
    val values: List<Float> = List(7) { 0f },
    val goal: Float = 0f,
    val goalString: String = ""
)
