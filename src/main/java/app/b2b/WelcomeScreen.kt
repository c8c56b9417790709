/*
 * Draws the B2B welcome screen as a centered column on a gray background. It shows the app icon in
 * a white rounded tile, a title with the user's name, a subtitle, a primary continue button and an
 * underlined secondary text button. Clicks are only forwarded. onContinue goes straight to the
 * main button, while the secondary button calls onShow with a null code and Origin.Welcome.
 */
package app.b2b

import androidx.compose.foundation.background
import typography.AppFontFamily
import ui.theme.colors.textColors
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.suite.ui.Origin
import app.ui.AppButton
import app.ui.ButtonStyle
import com.evrobex.android.yogacoach.R
import ui.CurrentAppIcon as AppIconImage
import app.ui.UserName
import ui.theme.colors.extendedColors as ExtendedColorsLocal

/**
 * Both callbacks default to no-ops, so a preview can call this with only a modifier.
 */
@Composable
fun showWelcome(
    modifier: Modifier,
    onContinue: () -> Unit = { },
    onShow: (code: String?, origin: Origin) -> Unit = { _, _ -> },
) {
    val bigTitle = stringResource(R.string.bundle_b2b_welcomeBigTitle)
    val subtitle = stringResource(R.string.bundle_b2b_welcomeSubtitle)
    val mainButton = stringResource(R.string.bundle_b2b_welcomeMainButton)
    // The name is read from the composition and inserted into the big title below.
    val userName = UserName.current()

    // The secondary button's label is kept as a RowScope lambda so it can be handed to TextButton
    // as its content slot.
    val singleButtonContent: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.bundle_b2b_welcomeSecondaryButton),
            color = textColors.current.primary,
            textDecoration = TextDecoration.Underline,
            style = TextStyle(
                fontFamily = AppFontFamily,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )
        )
    }

    // The caller's modifier comes first, so its size decides how much room the weighted spacer can
    // take.
    Column(
        modifier = modifier
            .background(ExtendedColorsLocal.current.gray02),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(60.dp))
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(40.dp)
                .background(Color.White, RoundedCornerShape(12.dp))
        ) {
            AppIconImage(modifier = Modifier.size(24.dp))
        }
        Spacer(modifier = Modifier.height(24.dp))
        // bigTitle is used as a format pattern with userName as its only argument. A pattern with
        // no placeholder ignores the name. A pattern needing two arguments throws
        // MissingFormatArgumentException.
        Text(
            text = String.format(bigTitle, userName),
            textAlign = TextAlign.Center,
            color = textColors.current.primary,
            style = TextStyle(
                fontFamily = AppFontFamily,
                fontWeight = FontWeight.Bold,
                fontSize = 35.sp
            ),
            modifier = Modifier
                .padding(horizontal = 30.dp),
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = subtitle,
            textAlign = TextAlign.Center,
            color = textColors.current.secondary,
            style = TextStyle(
                fontFamily = AppFontFamily,
                fontWeight = FontWeight.SemiBold,
                fontSize = 15.sp
            ),
            modifier = Modifier
                .padding(horizontal = 60.dp)
        )

        // This spacer takes all height left over after the fixed items, which pushes both buttons
        // to the bottom. In the 600 dp preview, the spacers, icon tile and button alone use
        // 60+40+24+16+64+20+60 = 284 dp. The texts take more, and this spacer gets the rest.
        Spacer(modifier = Modifier.weight(1f))

        // Padding comes after fillMaxWidth, so the 20 dp insets are taken from the full width
        // rather than added to it.
        AppButton(
            modifier = Modifier
                .height(64.dp)
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            text = mainButton,
            type = ButtonStyle.Primary,
            showArrow = true,
            onClick = onContinue
        )

        Spacer(modifier = Modifier.height(20.dp))
        TextButton(
            onClick = remember(onShow) { { onShow(null, Origin.Welcome) } },
            modifier = Modifier.padding(horizontal = 20.dp),
            content = singleButtonContent
        )
        Spacer(modifier = Modifier.height(60.dp))
    }
}
