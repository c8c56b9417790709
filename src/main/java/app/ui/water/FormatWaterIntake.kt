package app.ui.water

/** Litres with one decimal and a dot in every locale: 1.2 shows as "1.2". */
fun formatWaterIntake(liters: Double): String = "%.1f".format(liters).replace(",", ".")
