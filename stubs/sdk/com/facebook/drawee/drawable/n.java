// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): the scale types under the other name part of the code uses.
package com.facebook.drawee.drawable;

public final class n {
    private n() {}

    public static final class b {
        private b() {}

        public static final ScalingUtils.ScaleType cAF = ScalingUtils.ScaleType.cAF;
    }
}
