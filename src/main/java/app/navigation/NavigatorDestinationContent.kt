/*
 * Adapts a back stack entry and its animation scope into a composer-driven function. When called,
 * it either skips recomposition or hands the entry to its destination's content.
 */
package app.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function2

public class NavigatorDestinationContent(
    public val entry: NavBackStackEntry,
    public val scope: AnimatedVisibilityScope,
) : Function2<Composer, Int, Unit> {

    // Draws the entry's destination content unless recomposition can be skipped.
    override fun invoke(composer: Composer, changed: Int) {
        // Kotlin's infix and binds tighter than ==, so the test is (changed and 0xb) == 2. For
        // example, changed = 6 gives 6 and 11 = 2, and the group is skipped if the composer allows
        // it.
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (entry.destination as AnimatedComposeNavigator.Destination).content(scope, entry, composer, 72)
        }
    }

}
