/*
 * Renders one library card: a clickable rounded Material card with a cropped picture and a lightly
 * tinted overlay that centres the title and count. A click reports only the card's session type,
 * so callers learn which type was chosen and not the rest of the state.
 */
package library

import androidx.compose.foundation.Image
import typography.withFontSize
import typography.textStyle
import typography.AppFontFamily
import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import yoga.domain.SessionType

/**
 * The clickable Card overload that takes onClick requires the ExperimentalMaterialApi opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LibraryCard(
    modifier: Modifier = Modifier,
    state: LibraryCardState,
    onCardClick: (SessionType) -> Unit,
) {
    // The lambda reads state.type when the click happens and passes only that to onCardClick.
    Card(
        onClick = { onCardClick(state.type) },
        modifier = modifier,
        shape = RoundedCornerShape(8.dp)
    ) {
        // Card stacks its children, so the Column below draws over this image. The null
        // description marks the image as decorative because the text carries the meaning. Crop
        // fills the card and trims any overflow.
        Image(
            painter = painterResource(state.imageRes),
            contentDescription = null,
            modifier = Modifier,
            contentScale = ContentScale.Crop
        )
        // Tinted overlay with the centered title and count
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.primary.copy(alpha = 0.15f))
                .padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is 25sp bold white, and it sits on the picture behind only a 15% primary
            // tint.
            Text(
                text = state.title,
                color = Color.White,
                textAlign = TextAlign.Center,
                style = textStyle(AppFontFamily, FontWeight.Bold).withFontSize(25.sp)
            )
            // The count is uppercased here, so any case can be stored in LibraryCardState. It uses
            // a small 10sp size with wide letter spacing.
            Text(
                text = state.count.uppercase(),
                modifier = Modifier.padding(top = 4.dp),
                color = Color.White,
                letterSpacing = 0.12.em,
                textAlign = TextAlign.Center,
                style = textStyle(AppFontFamily, FontWeight.Bold).withFontSize(10.sp)
            )
        }
    }
}
