package water.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity in the waterIntake table, one row per id.
 */
@Entity(tableName = "waterIntake")
data class DbWaterIntake(
    @PrimaryKey
    val id: Int,
    val date: Long,
    val waterIntakeInLiters: Double
)
