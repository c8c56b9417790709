/*
 * Wraps a holder as a two-argument composable function that skips its group when nothing changed
 * and otherwise passes the holder and composer on through the holder's source.
 */
package app.ui.compose

import androidx.compose.runtime.Composer

internal class SlotLambda(val holder: e4.h_2) :
    Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int): Unit {
    // Nothing changed: let the composer skip this group
    if ((changed and 11) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val source = holder.q as f4.d_2.a_2
      source.y.I(holder, composer, 8)
    }
  }
}
