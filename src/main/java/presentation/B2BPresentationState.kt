package presentation

import coach.teams.B2BPresentationAppState

/** The suite's apps as the presentation lists them, the current app last. */
data class B2BPresentationState(val apps: List<B2BPresentationAppState> = emptyList())
