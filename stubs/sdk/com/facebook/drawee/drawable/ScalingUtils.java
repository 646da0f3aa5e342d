// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): how the actual image is scaled into the view.
package com.facebook.drawee.drawable;

import android.widget.ImageView;

public final class ScalingUtils {
    private ScalingUtils() {}

    public static final class ScaleType {
        /** Fit inside, centred. */
        public static final ScaleType cAF = new ScaleType(ImageView.ScaleType.FIT_CENTER);
        /** Fill, cropping the excess, centred. */
        public static final ScaleType cAI = new ScaleType(ImageView.ScaleType.CENTER_CROP);

        private final ImageView.ScaleType imageViewScaleType;

        private ScaleType(ImageView.ScaleType t) {
            this.imageViewScaleType = t;
        }

        public ImageView.ScaleType toImageViewScaleType() {
            return imageViewScaleType;
        }
    }
}
