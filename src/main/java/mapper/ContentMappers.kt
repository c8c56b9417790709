package mapper

import app.dto.BlockDto
import app.dto.MarkerDto
import app.dto.PoseDto
import app.dto.SessionDto
import app.dto.WorkoutStyle
import media.mediaKind
import yoga.domain.Marker
import yoga.domain.VideoComposition

fun SessionDto.resolveSessionType(): WorkoutStyle = WorkoutStyle.values().first { it.value == type }

/** The session's blocks, in the order of its compositions; a composition with no block is skipped. */
fun SessionDto.sessionBlocks(blocks: List<BlockDto>): List<BlockDto> =
    compositions.sortedBy { it.order.toIntOrNull() ?: 0 }.mapNotNull { composition ->
        blocks.firstOrNull { it.id == composition.blockId }
    }

/** The index-th session of a companion style, if there are that many. */
fun List<SessionDto>.findCompanion(index: Int, style: WorkoutStyle): SessionDto? =
    filter { it.resolveSessionType() == style }.getOrNull(index)

/** One video composition per block: its front and side videos, its audio and its markers. */
fun List<BlockDto>.toVideoCompositions(poses: List<PoseDto>): List<VideoComposition> = map { block ->
    VideoComposition(
        id = block.id,
        frontVideoUrl = block.videos.firstOrNull { it.mediaKind() == 1 }?.hlsUrl,
        sideVideoUrl = block.videos.firstOrNull { it.mediaKind() == 2 }?.hlsUrl,
        audioUrl = block.audios.firstOrNull()?.hlsUrl,
        duration = block.duration,
        markers = block.markers.mapNotNull { it.toMarker(poses) },
    )
}

private fun MarkerDto.toMarker(poses: List<PoseDto>): Marker? = when (entity.type) {
    "AngleMarker" -> entity.angle?.let { Marker.Angle(time, it) }
    "PoseMarker" -> Marker.Pose(time, poses.firstOrNull { it.id == entity.poseId }?.name)
    "LoopMarker" -> Marker.Loop(time, entity.end ?: time, entity.count ?: 1)
    else -> null
}
