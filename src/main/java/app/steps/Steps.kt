package app.steps

/**
 * One steps entry; index and value both default to zero.
 */
data class Steps(
    val index:Int= 0,
    val value:Int= 0
)
