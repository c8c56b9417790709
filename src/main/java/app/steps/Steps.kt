package app.steps

/**
 * One steps entry; index and value both default to zero.
 */
data class Steps(
    val index:Int= 0,
    val value:Int= 0
)

/** The name the steps screens use for one 10-minute bucket. */
typealias StepsEntry = Steps
