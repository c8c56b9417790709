package coach.userinfo

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The user's info, one row: gender is a code from 1 to 3 (Undefined, Female, Male), stored by name.
 */
@Entity
data class DbUserInfo @JvmOverloads constructor(
    val gender: Int,
    @PrimaryKey
    val id: Int = 0,
)
