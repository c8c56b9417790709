/*
 * Immutable video dimensions with rotation and pixel ratio, compared by value across all four
 * fields.
 */
package media.player;

import playback.Bundleable;

public final class VideoSize implements Bundleable {

    /**
     * pixelRatio comes first in the constructor, so DEFAULT is 0 by 0, unrotated, with ratio 1.0.
     */
    public static final VideoSize DEFAULT = new VideoSize(1.0f, 0, 0, 0);

    public final int width, height;

    public final int rotationDegrees;

    public final float pixelRatio;

    public VideoSize(float pixelRatio, int width, int height, int degrees) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = degrees;
        this.pixelRatio = pixelRatio;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof VideoSize) {
            VideoSize equals = (VideoSize) other;
            return width == equals.width &&
                    height == equals.height &&
                    rotationDegrees == equals.rotationDegrees &&
                    pixelRatio == equals.pixelRatio;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result times 31 plus its value; width 2 and height 3 give
        // 7*31+2 = 219, then 219*31+3 = 6792.
        int result = 7;
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + rotationDegrees;
        result = 31 * result + Float.floatToRawIntBits(pixelRatio);
        return result;
    }
}
