package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import com.evrobex.android.yogacoach.R

/** The app's one font family (regular and bold faces). */
val AppFontFamily = FontFamily(
    Font(R.font.app_font_regular, FontWeight.Normal),
    Font(R.font.app_font_bold, FontWeight.Bold),
)

/** The base text style every screen derives its styles from. */
val AppTextStyle = TextStyle(fontFamily = AppFontFamily)

fun textStyle(fontFamily: FontFamily, fontWeight: FontWeight) = TextStyle(fontFamily = fontFamily, fontWeight = fontWeight)

fun TextStyle.withFontSize(fontSize: TextUnit) = copy(fontSize = fontSize)

fun TextStyle.withFontWeight(fontWeight: FontWeight) = copy(fontWeight = fontWeight)
