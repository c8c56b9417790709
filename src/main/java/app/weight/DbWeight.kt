package app.weight

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room assign the next key on insert.
 */
@Entity
data class DbWeight(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val date: Long,
    val weightInKg: Double,
)
