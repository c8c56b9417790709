/*
 * Holds the composable that the plan title bar shows as its extra row: an agenda header view at
 * full width on the theme's primary colour. Because the background is applied before the padding,
 * the colour also fills the 12 dp gap below the header.
 */
package app.ui.plan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.agenda.header.HeaderAgendaView

/** Header content passed to the plan title bar. */
internal object ScaffoldLambdas {
    val scaffoldLambda: @Composable () -> Unit = {
        HeaderAgendaView(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colors.primary
                )
                .padding(bottom = 12.dp),
        )
    }
}
