package app.common

import app.session.IconTextState
import app.session.SessionState
import com.evrobex.android.yogacoach.R
import resources.StringResolver
import yoga.domain.Session
import kotlin.math.roundToInt

/** "Level 3" for a session of level 3. */
fun levelText(level: Int, resources: StringResolver): String =
    resources.getFormattedString(R.string.Session_difficulty_subtitle, level)

/** Whole minutes of a duration in seconds: 1500.0 gives "25 min". */
fun durationText(seconds: Double): String = "${(seconds / 60).roundToInt()} min"

/** A session card still to do: its type, name and image, with its level and its duration. */
fun toSessionState(session: Session, resources: StringResolver) = SessionState.ActiveSession(
    id = session.id,
    type = session.type.name,
    name = session.name,
    imageUrl = session.imageUrl,
    iconTextStates = listOf(
        IconTextState(R.drawable.ic_level, levelText(session.level, resources), applyAlpha = false),
        IconTextState(R.drawable.ic_timer, durationText(session.getTotalDuration()), applyAlpha = false),
    ),
)
