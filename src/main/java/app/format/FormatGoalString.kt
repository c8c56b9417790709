package app.format

/** A water goal in litres with one decimal and a dot in every locale: 2.1 shows as "2.1L". */
fun formatGoalString(goal: Double): String = "%.1fL".format(goal).replace(",", ".")
