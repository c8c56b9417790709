/*
 * Fixed set of six session categories used by Session and SessionByType.
 */
package yoga.domain

enum class SessionType {
    Hatha,
    Vinyasa,
    Yin,
    Relaxation,
    Strength,
    Flexibility
}
