/*
 * Records a body weight in kilograms measured on a date.
 */
package app.health

import java.util.Date

public data class Weight(
    val date: Date,
    val weightInKg: Double,
)
