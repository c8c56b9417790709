/*
 * Builds the rows of a session-details lazy list from one SessionDetailsUIState. The instance is
 * itself a LazyListScope function, so it can be passed straight as a LazyColumn's content. Info,
 * action and spacer rows always come first. The description, equipment and poses sections follow
 * in that order, each only when its data is present.
 */
package sessiondetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pose.PoseScreen

internal class SessionDetailsListContent(
    private val state: SessionDetailsUIState,
    private val onRetry: () -> Unit,
    private val onPoseClick: (String) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            item { SessionInfoItem(sessionState = state) }
            item { SessionActionItem(sessionState = state, onClick = onRetry) }
            item(content = SessionDetailsLambdas.spacerItem)

            // Blank descriptions, including whitespace-only ones, skip the title, text and divider
            // together.
            if (!state.description.isBlank()) {
                item(content = SessionDetailsLambdas.descriptionTitleItem)
                item { SessionDescriptionItem(sessionState = state) }
                item(content = SessionDetailsLambdas.dividerItem)
            }

            // Equipment states are shown through PosesRowContent, which receives the whole state
            // rather than just this list.
            if (state.equipmentItemStates.isNotEmpty()) {
                item(content = SessionDetailsLambdas.equipmentTitleItem)
                item { PosesRowContent(sessionState = state) }
                item(content = SessionDetailsLambdas.emptyDividerItem)
            }

            if (state.poseItemStates.isNotEmpty()) {
                item(content = SessionDetailsLambdas.posesTitleItem)
                item {
                    // The same 16 dp pads both row ends and separates neighbouring 148 dp pose
                    // cards.
                    val contentPadding = 16.dp
                    val poses = state.poseItemStates
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(horizontal = contentPadding),
                        horizontalArrangement = Arrangement.spacedBy(contentPadding),
                    ) {
                        // Keys come from each pose id, so ids must be unique within the list,
                        // because LazyRow throws on a duplicate key.
                        items(
                            count = poses.size,
                            key = { index -> poses[index].id },
                        ) { index ->
                            PoseScreen(
                                modifier = Modifier.width(148.dp),
                                state = poses[index],
                                onPoseClick = onPoseClick,
                            )
                        }
                    }
                }
            }
        }
    }
}
