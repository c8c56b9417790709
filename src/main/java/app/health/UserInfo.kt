package app.health

import util.labels.h_2
import p.g_2

public class UserInfo(public val gender: Int) {

    public override fun toString(): String = "UserInfo(gender=${h_2.h(gender)})"

    /**
     * Equality rests on gender alone, matching hashCode, which uses only gender.
     */
    public override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is UserInfo -> false
        gender != other.gender -> false
        else -> true
    }

    public override fun hashCode(): Int = g_2.c(gender)
}
