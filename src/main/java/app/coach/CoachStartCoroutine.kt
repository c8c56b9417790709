package app.coach

import app.coach.manager.CoachManager

suspend fun CoachStartCoroutine(coachManager: CoachManager) {
    // Suspends until initialize returns, passing null as its argument.
    coachManager.initialize(null)
}
