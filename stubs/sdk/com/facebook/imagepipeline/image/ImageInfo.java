// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): the size of a loaded image.
package com.facebook.imagepipeline.image;

public interface ImageInfo {
    int getWidth();

    int getHeight();
}
