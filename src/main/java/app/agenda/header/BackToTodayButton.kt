package app.agenda.header

import androidx.compose.foundation.layout.BoxScope
import typography.AppTextStyle
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import com.evrobex.android.yogacoach.R

/**
 * Lambda with a BoxScope receiver so the Text can call align(Alignment.Center); it only works when
 * invoked inside a Box. The two chained copy calls override weight, then size, on AppTextStyle.
 */
internal val buttonContent: @Composable BoxScope.() -> Unit = {
    Text(
        text = stringResource(R.string.bundle_button_backToToday),
        modifier = Modifier
            .padding(horizontal = 28.dp, vertical = 16.dp)
            .align(Alignment.Center),
        color = MaterialTheme.colors.primary,
        style = AppTextStyle
            .copy(fontWeight = FontWeight.Black)
            .copy(fontSize = 16.sp)
    )
}
