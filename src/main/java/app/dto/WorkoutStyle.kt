/*
 * Lists the workout styles, each paired with a lowercase string value.
 */
package app.dto

enum class WorkoutStyle(val value: String) {
    Centering("centering"),
    WarmUp("warmup"),
    Hatha("hatha"),
    Vinyasa("vinyasa"),
    Yin("yin"),
    Relaxation("relaxation"),
    RelaxationEnd("relaxation_end"),
    Strength("strength"),
    Flexibility("flexibility")
}
