// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): told when a drawee controller's image is set or fails.
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

public interface ControllerListener<INFO> {
    void onSubmit(String id, Object callerContext);

    void onFinalImageSet(String id, INFO imageInfo, Animatable animatable);

    /** The image failed to load. */
    void b(String id, Throwable throwable);

    void onRelease(String id);
}
