/*
 * A Function whose mapping is picked by kind: 0 converts a MediaRoute2Info through
 * StoreSessionLambda.fromMediaRoute2Info, and any other value returns a ResolveInfo's serviceInfo;
 * input of the wrong type throws ClassCastException.
 */
package media.route;

import android.content.pm.ResolveInfo;
import android.media.MediaRoute2Info;

import java.util.function.Function;

public final class RouteInfoMapper implements Function {
    public final int kind;

    public RouteInfoMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                return StoreSessionLambda.fromMediaRoute2Info((MediaRoute2Info) input);
            default:
                return ((ResolveInfo) input).serviceInfo;
        }
    }
}
