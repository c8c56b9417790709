package app.coach.manager

/** A part of the app that sets itself up once at start. */
interface CoachManager {
    suspend fun initialize(options: Any?)
}
