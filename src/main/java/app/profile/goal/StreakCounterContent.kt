/*
 * Draws a streak counter as content that fits wherever a @Composable (AnimatedVisibilityScope) ->
 * Unit is expected, such as animated visibility content. One Text shows the streak number large,
 * followed by a smaller day or days word. A second Text, in the secondary text colour, shows the
 * label below a 4 dp gap.
 */
package app.profile.goal

import androidx.compose.animation.AnimatedVisibilityScope
import typography.withFontSize
import typography.textStyle
import typography.AppFontFamily
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import spacing.AppSpacer
import androidx.compose.ui.res.stringResource
import com.evrobex.android.yogacoach.R
import ui.theme.colors.textColors as LocalTextColors

internal class StreakCounterContent(
    private val label: String,
    private val changedFlags: Int,
    private val streak: Int,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        Column {
            val headline = buildAnnotatedString {

                // Span styles take precedence over the Text style, so the number renders at 35 sp
                // Bold and the suffix at 16 sp Bold rather than the SemiBold base.
                withStyle(
                    SpanStyle(
                        color = LocalTextColors.current.primary,
                        fontSize = 35.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily,
                    )
                ) {
                    append(streak.toString())
                }
                withStyle(
                    SpanStyle(
                        color = LocalTextColors.current.primary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily,
                    )
                ) {
                    append(" ")
                    // Zero and one both take the singular resource, so a streak of 0 reads as 0
                    // plus the day string, while 5 reads as 5 plus the days string.
                    append(stringResource(if (streak <= 1) R.string.common_day else R.string.common_days))
                }
            }

            Text(
                text = headline,
                color = LocalTextColors.current.primary,
                style = textStyle(AppFontFamily, FontWeight.SemiBold).withFontSize(35.sp)
            )
            AppSpacer(Modifier.height(4.dp))
            Text(
                text = label,
                color = LocalTextColors.current.secondary,
                style = textStyle(AppFontFamily, FontWeight.SemiBold).withFontSize(14.sp)
            )
        }
    }
}
