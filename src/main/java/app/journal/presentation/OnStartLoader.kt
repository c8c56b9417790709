/*
 * Builds the journal screen's item list for the day chosen by daysOffset and publishes it to the
 * view model. The day's own session, if there is one, becomes a card whose icons depend on whether
 * it is completed, and the day's other sessions form a separate group. Sections are appended in a
 * fixed order, and the UI state is replaced once, after both session lookups have returned.
 */
package app.journal.presentation

import app.common.durationText
import app.common.levelText
import app.common.toSessionState
import app.session.IconTextState
import app.session.SessionState
import com.evrobex.android.yogacoach.R
import com.evrobex.android.yogacoach.features.journal.JournalViewModel

class OnStartLoader(
    private val viewModel: JournalViewModel
) {

    /**
     * Runs inside with(viewModel), so resourcesProvider and updateUiState resolve on the view
     * model; being suspend, it must be called from a coroutine.
     */
    suspend fun load(daysOffset: Int) = with(viewModel) {

        val todaySession = loadSessionForDay(daysOffset)

        // Null when the day has no session, and then the today section is left out below.
        val todayState = todaySession?.let { session ->
            if (session.completed) {

                // A completed session shows only level and duration, with the duration faded.
                SessionState.CompletedSession(
                    id = session.id,
                    name = session.name,
                    imageUrl = session.imageUrl,
                    iconTextStates = listOf(
                        IconTextState(
                            icon = R.drawable.ic_level,
                            text = levelText(session.level, resourcesProvider),
                            applyAlpha = false,
                        ),
                        IconTextState(
                            icon = R.drawable.ic_timer,
                            text = durationText(session.getTotalDuration(), resourcesProvider),
                            applyAlpha = true,
                        )
                    )
                )

            } else {
                toSessionState(session, resourcesProvider)
            }
        }

        val allSessions = pickOtherSessions(daysOffset)

        val allSessionsState = allSessions.map { toSessionState(it, resourcesProvider) }

        // Order is today, health, then other sessions: offset 1 with a session and two others
        // gives Header, DailySession, Header, AdditionalSessions; offset 0 with nothing found
        // gives only Header and EmptyItem.
        val items = mutableListOf<JournalItem>()

        todayState?.let { session ->
            items.run {
                add(
                    JournalItem.Header(
                        title = resourcesProvider.getString(R.string.Plan_today_section_title)
                    )
                )
                add(
                    JournalItem.DailySession(
                        sessionState = session,
                    )
                )
            }
        }

        // Negative offsets pass this check as well, so earlier days keep the section.
        if (daysOffset <= 0) { // health section only up to today
            items.run {
                add(
                    JournalItem.Header(
                        title = resourcesProvider.getString(R.string.home_section_health)
                    )
                )
                add(
                    JournalItem.EmptyItem
                )
            }
        }

        // An empty list skips both the header and the group.
        if (allSessionsState.isNotEmpty()) {
            items.run {
                add(
                    JournalItem.Header(
                        title = resourcesProvider.getString(R.string.Plan_additional_section_title)
                    )
                )
                add(
                    JournalItem.AdditionalSessions(
                        sessionsStates = allSessionsState,
                    )
                )
            }
        }

        // The new state is built from items alone, without reading the previous state.
        viewModel.updateUiState {
            JournalUIState(
                itemsState = items,
            )
        }
    }
}
