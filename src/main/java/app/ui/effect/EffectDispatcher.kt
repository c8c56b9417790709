/*
 * Routes an image-request result to the session source. An error passes its request to
 * showRequest, a success passes its drawable to showDrawable, and any other result does nothing.
 * The nested factory builds one dispatcher per result, and every factory instance is equal to
 * every other.
 */
package app.ui.effect

import app.viewrequest.ErrorResult
import app.viewrequest.ImageResult
import app.viewrequest.SuccessResult

class EffectDispatcher(val handler: RemoteSessionSource, val effect: ImageResult) {


    class EffectDispatcherFactory : DispatcherFactory {
        override fun create(
            handler: RemoteSessionSource,
            effect: ImageResult
        ): EffectDispatcher = EffectDispatcher(
            handler, effect
        )

        override fun equals(other: Any?): Boolean = other is EffectDispatcherFactory

        override fun hashCode(): Int = EffectDispatcherFactory::class.java.hashCode()
    }

    fun dispatch() {
        when (effect) {
            is ErrorResult -> handler.showRequest(effect.request)
            is SuccessResult -> handler.showDrawable(effect.drawable)
        }
    }
}
