package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Empty room of the size its [modifier] gives. */
@Composable
fun AppSpacer(modifier: Modifier) = Spacer(modifier)
