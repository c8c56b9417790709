/*
 * Immutable options whose enabled and visible flags are copied from a Builder, while extras is
 * always Bundle.EMPTY whatever the builder holds.
 */
package media.route;

import android.os.Bundle;

public final class RouteOptions {
    public final boolean enabled;
    public final boolean visible;
    public final Bundle extras;

    public RouteOptions(Builder builder) {
        this.enabled = builder.enabled;
        this.visible = builder.visible;
        this.extras = Bundle.EMPTY;
    }

    public static final class Builder {
        public boolean enabled;
        public boolean visible;
    }
}
