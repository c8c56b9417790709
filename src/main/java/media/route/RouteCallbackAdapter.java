/*
 * Forwards a MediaRouter presentation-display change to the wrapped callback's
 * onPresentationChanged, passing only the route and dropping the router argument.
 */
package media.route;

import android.media.MediaRouter;

public final class RouteCallbackAdapter<T extends RouteCallback> extends RouteCallbackBase<T> {
    public RouteCallbackAdapter(T callback) {
        super(callback);
    }

    @Override
    public final void onRoutePresentationDisplayChanged(MediaRouter router, MediaRouter.RouteInfo route) {
        ((RouteCallback) callback).onPresentationChanged(route);
    }
}
