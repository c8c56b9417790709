package app.common

import app.filter.ui.LevelFilter
import app.session.IconTextState
import app.session.SessionState
import com.evrobex.android.yogacoach.R
import resources.StringResolver
import yoga.domain.Session
import yoga.domain.SessionType
import kotlin.math.roundToInt

/** The name of the level filter a session level falls in: 1 and 2 are Easy. */
fun levelLabel(level: Int): String = LevelFilter.values().firstOrNull { level in it.range }?.name ?: level.toString()

/** "Level Easy" for a session of level 1 or 2. */
fun levelText(level: Int, resources: StringResolver): String =
    resources.getFormattedString(R.string.Session_difficulty_subtitle, levelLabel(level))

fun typeIcon(type: SessionType): Int = when (type) {
    SessionType.Hatha -> R.drawable.ic_hatha
    SessionType.Vinyasa -> R.drawable.ic_vinyasa
    SessionType.Yin -> R.drawable.ic_yin
    SessionType.Relaxation -> R.drawable.ic_brightness
    SessionType.Strength -> R.drawable.ic_level_3
    SessionType.Flexibility -> R.drawable.ic_mattress
}

/** The whole minutes of a duration in seconds, as the details write them: 810.0 gives "13 min". */
fun durationText(seconds: Double, resources: StringResolver): String =
    resources.getFormattedString(R.string.Session_difficulty_title, seconds.roundToInt() / 60)

/** A session card still to do: its type, name and image, with its level and its duration. */
fun toSessionState(session: Session, resources: StringResolver) = SessionState.ActiveSession(
    id = session.id,
    type = session.type.name,
    name = session.name,
    imageUrl = session.imageUrl,
    iconTextStates = listOf(
        IconTextState(R.drawable.ic_level, levelText(session.level, resources), applyAlpha = false),
        IconTextState(R.drawable.ic_timer, durationText(session.getTotalDuration(), resources), applyAlpha = false),
    ),
)
