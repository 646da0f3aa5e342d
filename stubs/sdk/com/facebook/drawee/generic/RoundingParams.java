// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): how a drawee rounds its image.
package com.facebook.drawee.generic;

public class RoundingParams {
    public enum RoundingMethod {
        OVERLAY_COLOR,
        BITMAP_ONLY
    }

    private boolean roundAsCircle;
    private RoundingMethod roundingMethod = RoundingMethod.BITMAP_ONLY;

    public static RoundingParams asCircle() {
        RoundingParams p = new RoundingParams();
        p.hD(true);
        return p;
    }

    /** Sets whether the image is drawn as a circle. */
    public RoundingParams hD(boolean asCircle) {
        this.roundAsCircle = asCircle;
        return this;
    }

    public boolean getRoundAsCircle() {
        return roundAsCircle;
    }

    public RoundingParams setRoundingMethod(RoundingMethod method) {
        this.roundingMethod = method;
        return this;
    }

}
