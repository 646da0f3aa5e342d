// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): a decoded image.
package com.facebook.imagepipeline.h;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.image.ImageInfo;

public class b implements ImageInfo {
    private final Bitmap bitmap;

    public b(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getUnderlyingBitmap() {
        return bitmap;
    }

    @Override
    public int getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }
}
