package media

import app.dto.VideoDto

/** 1 for a video filmed from the front, 2 from the side, 0 for any other angle. */
fun VideoDto.mediaKind(): Int = when (angle) {
    "front" -> 1
    "side" -> 2
    else -> 0
}
