/*
 * Builds the profile tab in Compose, where ProfileScreen stacks these sections top to bottom: a
 * clickable header, a weekly recap title with the current Monday–Sunday date range, then the
 * steps, water and bottom sections, separated by fixed spacers. The recap's range is computed once
 * from the current date and shown as two dates, each formatted by formatWeekDate in the context's
 * default locale. Taps on the header reach the caller only through the onMyProfileClick callback
 * that ProfileScreen passes down as onClick.
 */
package app.profile

import androidx.compose.foundation.background
import typography.withFontSize
import typography.textStyle
import typography.AppFontFamily
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.section.ProfileBottomSection
import app.steps.StepsProfileRoute
import agenda.getDefaultLocale
import water.profile.WaterWeeklyProfileScreen
import com.evrobex.android.yogacoach.R
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoField
import ui.theme.colors.textColors as TextColorsLocal
import ui.theme.colors.textColors as LocalTextColors

/**
 * Shared gap held as a Float and turned into dp at each use between the lower profile sections.
 */
val defaultSpacing = 16f

@Composable
fun ProfileHeader(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The whole row, including the avatar and title, takes the tap, not only the trailing arrow.
    Row(modifier = modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier
                .size(64.dp)
                .background(MaterialTheme.colors.primary, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(painterResource(R.drawable.ic_profile), null, Modifier.size(26.dp), tint = Color.White)
        }
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the title all width left after the avatar and spacer, which pushes the
        // arrow icon to the row's end.
        Text(
            stringResource(R.string.profile_header_title),
            color = LocalTextColors.current.primary,
            modifier = Modifier.weight(1f),
            style = textStyle(AppFontFamily, FontWeight.Bold).withFontSize(16.sp)
        )
        // Trailing arrow, with a null content description like the avatar icon.
        Icon(
            painterResource(R.drawable.ic_right_flat_arrow),
            null,
            Modifier.padding(8.dp),
            tint = TextColorsLocal.current.primary
        )
    }
}

@Composable
fun WeeklyRecap(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val userLocale = context.getDefaultLocale()
    // Date range of the current week, from Monday to Sunday
    val weekText = remember {
        val today = ZonedDateTime.now()
        // Enum compareTo gives the ordinal difference; on a Wednesday this is 2 − 0 = 2, so
        // minusDays(2) lands on Monday.
        val startDay = today.dayOfWeek.compareTo(DayOfWeek.MONDAY).toLong()
        // On a Wednesday this is −(2 − 6) = 4, so plusDays(4) lands on Sunday; on a Sunday the
        // offsets are 6 and 0.
        val endDay = -today.dayOfWeek.compareTo(DayOfWeek.SUNDAY).toLong()
        // Produces text such as "Mar. 4 - Mar. 10" in an English locale; the two ends can fall in
        // different months.
        mutableStateOf("${formatWeekDate(today.minusDays(startDay), userLocale)} - ${formatWeekDate(today.plusDays(endDay), userLocale)}")
    }

    // The title is pinned to the top and the value to the bottom, each centered horizontally by
    // its constraint object.
    ConstraintLayout(modifier = modifier) {
        val (title, value) = createRefs()
        Text(
            stringResource(R.string.profile_weeklyRecap),
            color = LocalTextColors.current.primary,
            modifier = Modifier.constrainAs(title, TitleConstraints),
            style = textStyle(AppFontFamily, FontWeight.Bold).withFontSize(19.sp)
        )
        Text(
            weekText.value,
            color = TextColorsLocal.current.secondary,
            modifier = Modifier.constrainAs(value, ValueConstraints),
            style = textStyle(AppFontFamily, FontWeight.SemiBold).withFontSize(14.sp)
        )
    }
}

@Composable
fun ProfileScreen(modifier: Modifier = Modifier, onMyProfileClick: () -> Unit) {
    // Spacers set the vertical gaps: 24dp above the header, 32dp before the recap, 8dp before
    // steps, and defaultSpacing between the rest and after the last.
    Column(modifier = modifier) {
        Spacer(Modifier.height(24.dp))
        ProfileHeader(Modifier.fillMaxWidth(), onClick = onMyProfileClick)
        Spacer(Modifier.height(32.dp))
        WeeklyRecap(Modifier.fillMaxWidth())
        Spacer(Modifier.height(8.dp))
        StepsProfileRoute(modifier = Modifier.fillMaxWidth())
        Spacer(Modifier.height(defaultSpacing.dp))
        WaterWeeklyProfileScreen(Modifier.fillMaxWidth())
        Spacer(Modifier.height(defaultSpacing.dp))
        ProfileBottomSection(Modifier.fillMaxWidth())
        Spacer(Modifier.height(defaultSpacing.dp))
    }
}

/**
 * Builds a new formatter on each call that prints only the locale's short month name, then appends
 * a literal period and the unpadded day; March 4 gives "Mar. 4" in English.
 */
fun formatWeekDate(date: ZonedDateTime, locale: Locale): String {
    val month = date.month
    return DateTimeFormatterBuilder()
        .appendText(ChronoField.MONTH_OF_YEAR, TextStyle.SHORT)
        .toFormatter(locale)
        .format(month) + ". " + date.dayOfMonth
}
