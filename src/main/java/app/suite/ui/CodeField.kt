package app.suite.ui

import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/** The company-code field: one line, its hint as placeholder, in the error colours while isError. */
@Composable
fun CodeField(
    modifier: Modifier = Modifier,
    value: String?,
    hint: String,
    isError: Boolean,
    onValueChange: (String) -> Unit,
) {
    // value is the code the sheet opened with; the field keeps what is typed after it
    var text by remember { mutableStateOf(value.orEmpty()) }
    OutlinedTextField(
        value = text,
        onValueChange = { text = it; onValueChange(it) },
        modifier = modifier,
        placeholder = { Text(hint) },
        isError = isError,
        singleLine = true,
    )
}
