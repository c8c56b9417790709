/*
 * Decides which day offsets from today are selectable, loading past completed-session dates once
 * in the background at construction.
 */
package agenda2

import agenda.DayAvailability
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class AgendaRepository(
    private val source: SessionRepository
) : DayAvailability {
    private var days = listOf<Int>()

    init {
        GlobalScope.launch {
            val dates = withContext(source.dispatcher) {
                CompletedDailySessionDatesLambda(source)()
            }
            // Offsets in days from today
            days = dates.map {
                // Epoch seconds become a whole-day offset in the system zone, so a session
                // yesterday gives -1.
                val date = LocalDateTime.ofInstant(Instant.ofEpochSecond(it.toLong()), ZoneId.systemDefault())
                    .toLocalDate()
                (date.toEpochDay() - LocalDate.now().toEpochDay()).toInt()
            }
        }
    }

    /**
     * Until the load finishes, days is empty, so negative days are unselectable; day 4 is
     * selectable and day 3 is not.
     */
    override fun isSelectable(day: Int) =
        if (day < 0) days.contains(day) else day % 2 == 0
}
