// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): a controller listener that does nothing by default.
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

public class BaseControllerListener<INFO> implements ControllerListener<INFO> {
    @Override
    public void onSubmit(String id, Object callerContext) {
    }

    @Override
    public void onFinalImageSet(String id, INFO imageInfo, Animatable animatable) {
    }

    @Override
    public void b(String id, Throwable throwable) {
    }

    @Override
    public void onRelease(String id) {
    }
}
