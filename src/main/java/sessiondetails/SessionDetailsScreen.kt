/*
 * Builds the session details screen as a collapsible sheet over a header image. The outer
 * SessionDetailsScreen reads state and effects from the view model and hands plain callbacks to
 * the inner one. The inner one reads a motion scene from a raw resource and drives a MotionLayout
 * with the swipe progress of a SwipeableState. That same state gets scroll deltas from the pose
 * list through NestedScrollFlingConnection, so dragging the list can move the sheet between its
 * expanded and collapsed anchors. The remaining composables draw list sections, info rows,
 * dividers and a start button with a progress overlay.
 */
package sessiondetails

import androidx.compose.foundation.background
import typography.AppFontFamily
import ui.theme.colors.textColors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.MotionScene
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.viewmodel.observeUiEffect
import coil.compose.AsyncImage
import com.evrobex.android.yogacoach.R
import com.evrobex.android.yogacoach.features.sessiondetails.SessionDetailsViewModel
import components.RoundIconButton
import kotlinx.coroutines.launch
import spacing.AppSpacer
import app.ui.compose2.SetStatusBarIcons
import swipe.SwipingState
import app.ui.window.applyWindowFlags
import ui.theme.colors.extendedColors as ExtendedColors
import androidx.compose.material.MaterialTheme as AppTheme

/**
 * Links the view model to the stateless overload below; the start action leaves as a
 * GoToSessionPlayer effect and returns through observeUiEffect.
 */
@Composable
fun SessionDetailsScreen(
    model: SessionDetailsViewModel = hiltViewModel<SessionDetailsViewModel>().also {
        it.observeLifecycle(LocalLifecycleOwner.current)
    },
    onBackClick: () -> Unit,
    onStartSession: (String) -> Unit,
) {
    SetStatusBarIcons(true)
    applyWindowFlags(Color.Transparent)
    val uiState by model.uiState.collectAsState()
    // Turns the GoToSessionPlayer effect, sent by the start callback below, into an onStartSession
    // call with its session id.
    model.observeUiEffect { effect ->
        when (effect) {
            is SessionDetailsNavEvent.GoToSessionPlayer -> {
                onStartSession.invoke(effect.sessionId)
            }
        }
    }
    // The start click sends an effect with the model's session id instead of calling
    // onStartSession itself. toggleFavorite is launched in viewModelScope, so it runs for the view
    // model's lifetime. Pose clicks do nothing here.
    SessionDetailsScreen(
        state = uiState,
        onBackClick = onBackClick,
        onStartSession = { model.sendUiEffect(SessionDetailsNavEvent.GoToSessionPlayer(model.sessionId)) },
        onFavoriteClick = { model.viewModelScope.launch { model.toggleFavorite() } },
        onPoseClick = {}
    )
}

/**
 * The swipe offset of swipingState becomes the MotionLayout progress, and each child is placed by
 * the scene entry that matches its layoutId.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMotionApi::class)
@Composable
fun SessionDetailsScreen(
    state: SessionDetailsUIState,
    onBackClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onStartSession: () -> Unit,
    onPoseClick: (String) -> Unit,
) {
    val context = LocalContext.current
    // The raw scene bytes are decoded as UTF-8 once and kept by remember for as long as this call
    // stays in the composition.
    val scene = remember {
        String(
            context.resources.openRawResource(R.raw.motion_scene_session_details).use { it.readBytes() },
            Charsets.UTF_8
        )
    }
    // Starts at the expanded anchor, offset 0; the swipeable modifier and the nested scroll
    // connection both move this one state.
    val swipingState = rememberSwipeableState(initialValue = SwipingState.EXPANDED)
    // Remembered without a key, so it keeps the swipingState instance it was built with.
    val nestedScrollConnection = remember { NestedScrollFlingConnection(swipingState) }
    // Swipe distance between the expanded and the collapsed anchor
    val collapsedOffset =
        with(LocalDensity.current) { (LocalConfiguration.current.screenHeightDp * 0.7f).dp.toPx() }
    // Anchors and progress share collapsedOffset, so progress reaches 1 exactly at the collapsed
    // anchor. On an 800 dp screen collapsedOffset is 560 dp in pixels; half of it gives 0.5. The
    // clamp keeps any overshoot within 0..1.
    val progress = (swipingState.offset.value / collapsedOffset).coerceIn(0f, 1f)

    // With reverseDirection, an upward drag raises the offset from 0 toward collapsedOffset.
    // FractionalThreshold(0.5f) settles a release past half the distance between the anchors on
    // the far anchor.
    MotionLayout(
        motionScene = MotionScene(content = scene),
        progress = progress,
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
            .swipeable(
                state = swipingState,
                anchors = mapOf(0f to SwipingState.EXPANDED, collapsedOffset to SwipingState.COLLAPSED),
                orientation = Orientation.Vertical,
                reverseDirection = true,
                thresholds = { _, _ -> FractionalThreshold(0.5f) },
            )
    ) {
        // Header image with a gradient over its lower half, from a transparent background color at
        // the top to an opaque one at the bottom edge.
        Box(
            modifier = Modifier.layoutId("image"),
            contentAlignment = Alignment.BottomCenter
        ) {
            AsyncImage(
                model = state.imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.5f)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                AppTheme.colors.background.copy(alpha = 0f),
                                AppTheme.colors.background.copy(alpha = 1f)
                            )
                        )
                    )
            )
        }
        RoundIconButton(
            modifier = Modifier
                .layoutId("button_back")
                .padding(top = 40.dp, bottom = 12.dp),
            size = 40.dp,
            backgroundColor = AppTheme.colors.background,
            iconPadding = 12.dp,
            iconTint = AppTheme.colors.onBackground,
            icon = R.drawable.ic_back,
            onClick = onBackClick
        )
        // The title is kept to one line at 36 sp bold; where it sits comes from the scene's
        // "title" entry.
        Text(
            text = state.title,
            modifier = Modifier
                .layoutId("title")
                .padding(top = 50.dp),
            color = textColors.current.primary,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.Bold, fontSize = 36.sp)
        )
        // Same size and padding as the back button; its icon is read from state.favoriteIcon, so
        // it follows each new state.
        RoundIconButton(
            modifier = Modifier
                .layoutId("button_favorite")
                .padding(top = 40.dp, bottom = 12.dp),
            size = 40.dp,
            backgroundColor = AppTheme.colors.background,
            iconPadding = 16.dp,
            iconTint = AppTheme.colors.onBackground,
            icon = state.favoriteIcon,
            onClick = onFavoriteClick
        )
        // The sheet background alpha equals progress: transparent when expanded, opaque at the
        // collapsed anchor, half transparent at half the swipe distance. progress is already
        // clamped, so the extra coerceIn leaves it unchanged.
        PoseList(
            state,
            onStartSession,
            onPoseClick,
            modifier = Modifier
                .layoutId("content")
                .background(ExtendedColors.current.sheetBackground.copy(alpha = progress.coerceIn(0f, 1f)))
        )
    }
}

/**
 * Draws a divider line inset 16 dp at the sides, with 32 dp of space above and below it.
 */
@Composable
fun VerticalSpacer(modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 32.dp),
        color = ExtendedColors.current.divider
    )
}

/**
 * Body text inset 16 dp at the sides, in the primary text color at 16 sp medium weight.
 */
@Composable
fun SessionDetailsText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier.padding(horizontal = 16.dp),
        text = text,
        color = textColors.current.primary,
        style = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp),
    )
}

/**
 * A card with rounded 8 dp corners: an icon on the left, then the level over the duration string.
 */
@Composable
fun SessionDetailsInfoRow(
    level: String,
    durationString: String,
    icon: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .background(ExtendedColors.current.cardBackground, RoundedCornerShape(8.dp))
            .padding(22.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RoundIconButton(
            size = 50.dp,
            backgroundColor = ExtendedColors.current.iconBackground,
            iconPadding = 20.dp,
            iconTint = MaterialTheme.colors.primary,
            icon = icon
        )
        // Both texts fill the width, so the column takes whatever width the row has left after the
        // icon.
        Column(
            modifier = Modifier.padding(start = 16.dp)
        ) {
            Text(
                text = level,
                modifier = Modifier.fillMaxWidth(),
                color = textColors.current.primary,
                style = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 14.sp)
            )
            AppSpacer(Modifier.height(4.dp))
            Text(
                text = durationString,
                modifier = Modifier.fillMaxWidth(),
                color = textColors.current.secondary,
                style = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.Normal, fontSize = 13.sp)
            )
        }
    }
}

/**
 * SessionDetailsListContent returns a function that is called with this lazy list scope, which
 * adds its items here; the 60 dp bottom padding leaves space below the last item.
 */
@Composable
fun PoseList(
    state: SessionDetailsUIState,
    onStartSession: () -> Unit,
    onPoseClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(top = 4.dp, bottom = 60.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The list's sections: info, the start action, description, equipment and poses.
        SessionDetailsListContent(state, onStartSession, onPoseClick)(this)
    }
}

/**
 * A button with a translucent white bar drawn over it; the bar's fill width is progress times the
 * width, so 0.3 covers 30% of the button.
 */
@Composable
fun SessionProgressBar(
    progress: Float,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Holds the button's height in dp; it starts at 0, so the bar has no height until the first
    // size change sets it.
    val size = remember { mutableStateOf(0.dp) }
    val shape = RoundedCornerShape(8.dp)
    val density = LocalDensity.current

    // Background and clip use the same 8 dp shape, so the overlay's corners are cut to match the
    // button.
    Box(
        modifier = modifier
            .background(MaterialTheme.colors.primary, shape)
            .clip(shape)
    ) {
        Button(
            onClick = onClose,
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { size.value = with(density) { it.height.toDp() } },
            content = SessionDetailsLambdas.startButtonItem,
            contentPadding = PaddingValues(16.dp)
        )
        // Overlay that follows the button's measured height
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(size.value),
            color = Color.White.copy(alpha = 0.15f),
            backgroundColor = Color.Transparent
        )
    }
}
