/*
 * Two composable entry points pass their parameters straight to the matching AppConfiguration
 * functions, adding the loader from LocalLoader. InputField takes one action callback, with a
 * transform that defaults to InputActionTransform. InputFieldWithDecoration takes icons and a
 * separate optional handler for each action subtype instead. Neither adds logic of its own, so a
 * change to behaviour belongs in AppConfiguration.
 */
package app.ui.field

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

@Composable
fun InputField(
    value: Any?,
    label: String?,
    modifier: Modifier = Modifier,
    transform: (InputAction) -> InputAction = InputActionTransform,
    onAction: ((InputAction) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    shape: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    textStyle: ColorFilter? = null,
    maxLines: Int = 1
) {
    // The loader is read from the composition local on each composition, so it follows the nearest
    // provider above this call.
    AppConfiguration.InputField(
        inputValue = value,
        label = label,
        loader = LocalLoader.current,
        modifier = modifier,
        transform = transform,
        onAction = onAction,
        alignment = alignment,
        shape = shape,
        alpha = alpha,
        textStyle = textStyle,
        maxLines = maxLines
    )
}

/**
 * The placeholder defaults to the trailingIcon argument, so leaving it out shows the same painter
 * in both places. A null handler leaves its action subtype unhandled.
 */
@Composable
fun InputFieldWithDecoration(
    value: Any?,
    label: String?,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    placeholder: Painter? = trailingIcon,
    onPrimary: ((InputAction.Primary) -> Unit)? = null,
    onSecondary: ((InputAction.Secondary) -> Unit)? = null,
    onTertiary: ((InputAction.Tertiary) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    shape: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    textStyle: ColorFilter? = null,
    maxLines: Int = 1
) {
    // The loader comes from the composition local, the same way as in InputField.
    AppConfiguration.InputFieldWithDecoration(
        inputValue = value,
        label = label,
        loader = LocalLoader.current,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        placeholder = placeholder,
        onPrimary = onPrimary,
        onSecondary = onSecondary,
        onTertiary = onTertiary,
        alignment = alignment,
        shape = shape,
        alpha = alpha,
        textStyle = textStyle,
        maxLines = maxLines
    )
}
