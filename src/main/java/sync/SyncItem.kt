package sync

import app.coach.manager.CoachManager

/** What the background start initialises, one per kind of shared health data. */
interface SyncItem : CoachManager
