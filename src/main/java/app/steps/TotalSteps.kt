/*
 * Adds up the value of each Steps entry; an empty list gives 0.
 */
package app.steps

fun List<Steps>.totalSteps(): Int = sumOf { it.value }
