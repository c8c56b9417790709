/*
 * Holds a gender code whose equality and hash use only that integer, and whose toString shows it
 * through EnumLabels.genderLabel.
 */
package app.health

import util.labels.EnumLabels

public class UserInfo(public val gender: Int) {

    public override fun toString(): String = "UserInfo(gender=${EnumLabels.genderLabel(gender)})"

    public override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is UserInfo -> false
        gender != other.gender -> false
        else -> true
    }

    public override fun hashCode(): Int = gender.hashCode()
}
