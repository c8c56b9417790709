/*
 * Draws one clickable library card with rounded corners. It shows the state's image cropped to
 * fill the card, with a column of title and count text laid over it and pushed to the bottom.
 * Tapping anywhere on the card passes the state's session type to onCardClick. The caller's
 * modifier goes only on the outer Surface, so the caller decides the card's size.
 */
package library

import androidx.compose.foundation.Image
import typography.AppFontFamily
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import java.util.Locale
import yoga.domain.SessionType
import ui.theme.colors.extendedColors as ExtendedColorsLocal

/**
 * The opt-in is needed because the Surface overload that takes onClick is marked experimental in
 * Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BookCard(
    modifier: Modifier = Modifier,
    state: LibraryCardState,
    onCardClick: (SessionType) -> Unit
) {
    // Surface stacks its children in a box, so the Column drawn after the Image sits on top of it.
    Surface(
        shape = RoundedCornerShape(8.dp),
        modifier = modifier,
        onClick = { onCardClick(state.type) }
    ) {

        // Crop scales the picture to cover the whole card and cuts off any overflow, so pictures
        // of any shape fill the card. A null description leaves the picture out for screen
        // readers.
        Image(
            contentScale = ContentScale.Crop,
            modifier = Modifier,
            painter = painterResource(id = state.imageRes),
            contentDescription = null,
        )
        // The 15% dark tint over the whole card keeps the white text readable on light pictures.
        // The 32 dp vertical padding keeps the text up from the bottom edge.
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .background(ExtendedColorsLocal.current.transparentDark.copy(alpha = 0.15f))
                .padding(horizontal = 8.dp, vertical = 32.dp)
        ) {
            Text(
                text = state.title,
                color = Color.White,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontFamily = AppFontFamily,
                    fontWeight = FontWeight.Bold,
                    fontSize = 25.sp
                ),
            )
            // The count is upper-cased with Locale.ROOT, so the result does not change with the
            // device language.
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = state.count.uppercase(Locale.ROOT),
                color = Color.White,
                letterSpacing = 0.12.em,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontFamily = AppFontFamily,
                    fontWeight = FontWeight.Bold,
                    fontSize = 10.sp
                ),
            )
        }
    }
}
