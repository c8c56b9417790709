package app.weight

import androidx.room.Dao

/**
 * No members are declared here; Room generates the implementation from the inherited interfaces.
 */
@Dao
interface WeightDao: ud.c_2<DbWeight>, ud.d_2<DbWeight>, ud.b_2<DbWeight>
