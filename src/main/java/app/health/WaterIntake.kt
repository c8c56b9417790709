/*
 * Records a water intake amount in liters for a date, keyed by id.
 */
package app.health

import java.util.Date

public data class WaterIntake(
    val id: Int,
    val date: Date,
    val waterIntakeInLiters: Double,
)
