/*
 * Gives a composable-shaped function for navigation destinations that receives the animation
 * scope, back stack entry, composer and change flags but draws nothing. Its one shared instance is
 * the default content that AnimatedNavHost wraps.
 */
package app.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function4

public class ContentSlotLambda : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer?, Int, Unit> {

    // Default destination content: draws nothing.
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry, composer: Composer?, changed: Int) {
    }

    public companion object {

        /**
         * This single instance is reused, so each default slot gets the same empty function
         * object.
         */
        @JvmField
        val INSTANCE: ContentSlotLambda = ContentSlotLambda()
    }
}
