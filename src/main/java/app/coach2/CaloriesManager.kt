package app.coach2

import app.health.ActivityType
import weightmanager.WeightManager

/**
 * Calories burned by an activity: its MET value (yoga 2.5) times the user's weight in kg times
 * the hours spent, with 70 kg when no weight is recorded.
 */
class CaloriesManager(private val weightManager: WeightManager) {

    suspend fun estimate(type: ActivityType, duration: Double): Double {
        val weight = weightManager.findWeight(System.currentTimeMillis())?.weightInKg ?: 70.0
        return met(type) * weight * duration / 3600
    }

    private fun met(type: ActivityType) = when (type) {
        ActivityType.Yoga, ActivityType.Flexibility, ActivityType.MindAndBody -> 2.5
        else -> 4.0
    }
}
