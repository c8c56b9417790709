/*
 * Two ARGB colors; value returns Color and value2 returns OnLight.
 */
package ui.theme

import graphics.ColorConverter

object NeutralColors {
	val value get() = Color
	val value2 get() = OnLight

	val Color = ColorConverter.fromArgb(0xFF1C1C2DL)

	val OnLight = ColorConverter.fromArgb(0xFFFFFFFFL)
}
