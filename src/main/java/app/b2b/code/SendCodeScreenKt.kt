/*
 * Builds the Compose screen where a user enters a code, sends it, or shares a message about it.
 * SendCodeScreen reads state from B2BCodeSendingViewModel and passes it down to SendCodeContent.
 * It routes the content's callbacks back to the view model's methods, so the content holds no
 * state of its own beyond focus. Share requests arrive as one-off ShareMessage events through
 * observeUiEffect rather than through the state, and are turned into a plain-text send intent.
 * ErrorMessage and CloseButton need a Column scope, for animation and for alignment.
 */
package app.b2b.code

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrobex.android.yogacoach.R
import typography.AppTextStyle as AppFonts
import ui.theme.colors.extendedColors as ExtendedColorsLocal
import ui.theme.colors.textColors
import app.suite.ui.CodeField
import app.suite.ui.LoadableButton
import app.suite.ui.LoadableButtonConfig
import app.suite.ui.LoadableButtonConfig.State
import app.viewmodel.observeUiEffect
import uistate.ErrorText
import logging.Logger

/**
 * Shows the error row only while error.hasError is true. With the ColumnScope receiver,
 * AnimatedVisibility resolves to the Column overload, whose default enter and exit animations fade
 * and expand or shrink vertically, so the space below the field grows and collapses with the
 * message.
 */
@Composable
fun ColumnScope.ErrorMessage(modifier: Modifier = Modifier, error: ErrorText) {
    AnimatedVisibility(
        visible = error.hasError,
        modifier = modifier.padding(top = 4.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is tinted with the theme error colour so it matches the text beside it.
            Image(
                painter = painterResource(id = R.drawable.ic_error_icon),
                contentDescription = "b2b_code_sending_error_icon",
                modifier = Modifier.size(14.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.error)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = error.text,
                color = MaterialTheme.colors.error,
                style = TextStyle(
                    fontFamily = AppFonts.fontFamily,
                    fontWeight = FontWeight.Normal,
                    fontSize = 14.sp
                )
            )
        }
    }
}

/**
 * Places a circular 32 dp close control by horizontal bias rather than at the start or end. Bias
 * runs from -1 at the start to 1 at the end, so 0.85 sets it most of the way towards the end edge
 * of the column.
 */
@Composable
fun ColumnScope.CloseButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Modifier order matters here: size comes before background, so the fill is a 32 dp circle.
    // Clickable comes last, so the bounded ripple stays within that same 32 dp box.
    Box(
        modifier = modifier
            .align(BiasAlignment.Horizontal(0.85f))
            .size(32.dp)
            .background(
                color = ExtendedColorsLocal.current.closeButtonBackground,
                shape = CircleShape
            )
            .clickable(
                indication = androidx.compose.material.ripple(bounded = true),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            )
    ) {
        // The cross takes 40% of the box, 12.8 dp of 32 dp, and sits in the top-end corner instead
        // of the centre.
        Image(
            painter = painterResource(id = R.drawable.ic_cross),
            contentDescription = "b2b_code_sending_close_icon",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .fillMaxSize(0.4f),
        )
    }
}

/**
 * The whole row, text and arrow together, is one click target, and the arrow takes the same blue
 * tint as the text.
 */
@Composable
fun ShareFooter(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.bundle_b2b_sendCode_footer_link),
            color = ExtendedColorsLocal.current.blue,
            style = TextStyle(
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.Normal,
                fontSize = 15.sp
            )
        )
        Spacer(modifier = Modifier.width(8.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_right_arrow_blue),
            contentDescription = "b2b_code_sending_share_icon",
            modifier = Modifier.size(14.dp),
            colorFilter = ColorFilter.tint(ExtendedColorsLocal.current.blue)
        )
    }
}

/**
 * Stateless layout of the screen: everything it shows comes from viewState, and every user action
 * goes out through the three callbacks. Their empty defaults let it be rendered without a view
 * model.
 */
@Composable
internal fun SendCodeContent(
    modifier: Modifier = Modifier,
    viewState: B2BCodeSendingUiState,
    onCodeChanged: (String) -> Unit = {},
    onShareClick: () -> Unit = {},
    onSendCodeClick: () -> Unit = {}
) {
    val focusManager = LocalFocusManager.current
    // The background is applied after the horizontal padding, so the 20 dp side strips stay
    // outside the coloured area. The clickable has no indication, so it draws no ripple and only
    // clears focus. Tapping anywhere in the column outside the code field therefore takes focus
    // away from the field.
    Column(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .background(color = ExtendedColorsLocal.current.componentBackground)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { focusManager.clearFocus() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Splitting on both tags yields alternating untagged and tagged parts. For example, a
        // title such as "Send <b>your code</b> now" gives ["Send ", "your code", " now"], and
        // index 1 is the tagged part. A title with no tags yields a single part at index 0.
        val titleWords = stringResource(id = R.string.bundle_b2b_sendCode_title)
            .split("<b>", "</b>")

        // Every second part lies between <b> and </b> and is shown in bold
        val annotatedString = buildAnnotatedString {
            titleWords.forEachIndexed { index, string ->
                if (index % 2 == 0) {
                    append(string)
                } else {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(string)
                    }
                }
            }
        }
        Text(
            text = annotatedString,
            color = textColors.current.primary,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.Bold,
                fontSize = 25.sp
            )
        )
        Spacer(modifier = Modifier.height(16.dp))

        val subTitle = stringResource(id = R.string.bundle_b2b_sendCode_subtitle)
        Text(
            text = subTitle,
            color = textColors.current.secondary,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            style = TextStyle(
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.Light,
                fontSize = 15.sp
            )
        )
        Spacer(modifier = Modifier.height(40.dp))

        // The field's error look and the message below it share viewState.errorText.hasError, so
        // they switch on and off together. Each edit goes straight to onCodeChanged.
        CodeField(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            value = viewState.initialCode,
            hint = stringResource(id = R.string.bundle_b2b_sendCode_editText_hint),
            isError = viewState.errorText.hasError,
            onValueChange = onCodeChanged
        )

        // A width of 0.8 keeps the message narrower than the full-width field above it.
        ErrorMessage(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .wrapContentHeight(),
            error = viewState.errorText
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The enabled and loading states come straight from viewState.buttonEnable and
        // viewState.isLoading. The disabled style swaps the primary background for gray06 and sets
        // a transparent border.
        LoadableButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp),
            config = LoadableButtonConfig(
                loadingColor = textColors.current.onDark,
                enable = State(
                    textColor = textColors.current.onDark,
                    backgroundColor = MaterialTheme.colors.primary
                ),
                disable = State(
                    textColor = textColors.current.onDark,
                    backgroundColor = ExtendedColorsLocal.current.gray06,
                    borderColor = Color.Transparent
                )
            ),
            text = stringResource(R.string.bundle_b2b_sendCode_button),
            isLoading = viewState.isLoading,
            onClick = onSendCodeClick,
            isEnabled = viewState.buttonEnable
        )
        Spacer(modifier = Modifier.height(40.dp))
        val footText = stringResource(id = R.string.bundle_b2b_sendCode_footer)
        Text(
            text = footText,
            color = textColors.current.secondary,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.Normal,
                fontSize = 15.sp
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The footer is placed without a modifier, so the column's horizontal alignment centres
        // it.
        ShareFooter(onClick = onShareClick)
    }
}

@Composable
internal fun SendCodeScreen(modifier: Modifier = Modifier, viewModel: B2BCodeSendingViewModel) {
    // The content recomposes whenever the view model's uiState emits a new value.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // ShareMessage is the only event case handled: its title becomes the subject and its message
    // becomes the body of a send intent.
    viewModel.observeUiEffect { event ->
        when (event) {
            is B2BCodeSendingEvent.ShareMessage -> {
                val subject = event.title
                val body = event.message

                // ACTION_SEND with type text/plain lets any app that accepts shared plain text
                // receive it. The intent is started directly, without a chooser wrapper.
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                    putExtra(Intent.EXTRA_TEXT, body)
                }
                // If no installed app handles the intent, startActivity throws
                // ActivityNotFoundException. Catching and logging it keeps the screen running, and
                // the share then does nothing.
                try {
                    context.startActivity(sendIntent)
                } catch (e: ActivityNotFoundException) {
                    Logger.e(e)
                }
            }
        }
    }
    // The view-model methods are passed as references, so the content never sees the view model
    // itself.
    SendCodeContent(
        modifier = modifier,
        viewState = uiState,
        onCodeChanged = viewModel::onCodeChanged,
        onShareClick = viewModel::onShareClick,
        onSendCodeClick = viewModel::onSendCodeClick
    )
}
