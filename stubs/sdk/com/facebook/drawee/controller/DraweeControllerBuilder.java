// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): builds a controller from an image URI and a listener.
package com.facebook.drawee.controller;

import android.net.Uri;

import com.facebook.imagepipeline.image.ImageInfo;

public class DraweeControllerBuilder {
    private Uri uri;
    private ControllerListener<? super ImageInfo> listener;

    /** Sets the listener told of the load outcome. */
    public DraweeControllerBuilder b(ControllerListener<? super ImageInfo> listener) {
        this.listener = listener;
        return this;
    }

    /** Sets the image URI from a string (null for none). */
    public DraweeControllerBuilder mb(String uriString) {
        this.uri = uriString == null ? null : Uri.parse(uriString);
        return this;
    }

    /** Builds the controller. */
    public AbstractDraweeController aYF() {
        return new AbstractDraweeController(uri, listener);
    }
}
