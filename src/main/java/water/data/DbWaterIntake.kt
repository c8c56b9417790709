package water.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity in the DbWaterIntake table, one row per id.
 */
@Entity
data class DbWaterIntake(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val date: Long,
    @ColumnInfo(name = "water_intake_in_liters")
    val waterIntakeInLiters: Double
)
