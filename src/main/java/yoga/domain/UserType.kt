package yoga.domain

/** The yoga style the user follows; each is also a SessionType of the same name. */
enum class UserType {
    Hatha,
    Vinyasa,
    Yin;

    fun toSessionType(): SessionType = SessionType.valueOf(name)
}
