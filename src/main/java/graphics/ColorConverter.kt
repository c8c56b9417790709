package graphics

import androidx.compose.ui.graphics.Color

object ColorConverter {
    /** An 0xAARRGGBB literal as a Compose colour. */
    fun fromArgb(argb: Long): Color = Color(argb)
}
