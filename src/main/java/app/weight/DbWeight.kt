package app.weight

import androidx.room.ColumnInfo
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
    @ColumnInfo(name = "weight")
    val weightInKg: Double,
)
