package yoga.domain

/** Categorie di training. */
enum class TrainingType { Relaxation, Strength, Flexibility }
