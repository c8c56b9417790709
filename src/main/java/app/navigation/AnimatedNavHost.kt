/*
 * Keeps the current navigation content as a mutable composable lambda wrapping
 * ContentSlotLambda.INSTANCE.
 */
package app.navigation

import androidx.compose.runtime.internal.ComposableLambda

public object AnimatedNavHost {

    public var navContent: ComposableLambda = a0.g_2.v(-2143581737, ContentSlotLambda.INSTANCE, false)
}
