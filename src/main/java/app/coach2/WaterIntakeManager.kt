/*
 * Records water intakes through a content handler and totals them per day. addWaterIntake sends
 * the intake and then emits on intakeEvents, so collectors of intakeEventsFlow learn that totals
 * may have changed. computeWaterIntakesForDay queries the handler over the range derived from
 * dayMillis and sums the liters.
 */
package app.coach2

import app.health.WaterIntake
import app.time.dayRange
import logging.Logger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import app.data.ContentHandler
import java.text.SimpleDateFormat
import java.util.Date

class WaterIntakeManager(
    private val waterIntakeContentHandler: ContentHandler<WaterIntake>
) {

    /**
     * With no replay or buffer, emit suspends until every current collector takes the event, and
     * an event emitted while nobody collects is dropped.
     */
    private val intakeEvents = MutableSharedFlow<Unit>()
    val intakeEventsFlow: SharedFlow<Unit> = intakeEvents

    suspend fun addWaterIntake(waterIntake: WaterIntake) {
        Logger.d(
            "addWaterIntake ${waterIntake.waterIntakeInLiters} ${SimpleDateFormat("dd/MM/yyyy").format(
                waterIntake.date
            )}}"
        )
        waterIntakeContentHandler.send(waterIntake)
        // Emitted only after send returns, so a collector that reacts by recomputing starts after
        // the handler was given the intake.
        intakeEvents.emit(Unit)
    }

    suspend fun computeWaterIntakesForDay(dayMillis: Long): Double {
        val dayRange = dayRange(dayMillis)
        val instants = waterIntakeContentHandler.query(dayRange.start, dayRange.end)
        // An empty query sums to 0.0; for example, intakes of 0.5 and 0.25 give 0.75.
        val waterIntakeInLiters = instants.sumOf { it.waterIntakeInLiters }
        Logger.d(
            "computeWaterIntakesForDay liters:${waterIntakeInLiters} ${SimpleDateFormat("dd/MM/yyyy").format(
                Date(dayMillis)
            )}"
        )
        return waterIntakeInLiters
    }
}
