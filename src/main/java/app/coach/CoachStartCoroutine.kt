/*
 * Suspending entry point that initializes the given CoachManager with null.
 */
package app.coach

import app.coach.manager.CoachManager

suspend fun startCoach(coachManager: CoachManager) {
    coachManager.initialize(null)
}
