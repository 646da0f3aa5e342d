// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): a controller: which image a drawee view loads and whom it tells.
package com.facebook.drawee.controller;

import android.net.Uri;

import com.facebook.imagepipeline.image.ImageInfo;

import java.util.concurrent.atomic.AtomicInteger;

public class AbstractDraweeController {
    private static final AtomicInteger IDS = new AtomicInteger();

    private final String id = "controller_" + IDS.incrementAndGet();
    private final Uri uri;
    private final ControllerListener<? super ImageInfo> listener;

    AbstractDraweeController(Uri uri, ControllerListener<? super ImageInfo> listener) {
        this.uri = uri;
        this.listener = listener;
    }

    public String getId() {
        return id;
    }

    public Uri getUri() {
        return uri;
    }

    public ControllerListener<? super ImageInfo> getControllerListener() {
        return listener;
    }
}
