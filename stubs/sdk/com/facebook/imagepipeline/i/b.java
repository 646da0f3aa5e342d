// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): a listener told when the image pipeline starts, finishes or fails a request.
package com.facebook.imagepipeline.i;

import android.net.Uri;

public interface b {
    default void onRequestStart(Uri uri) {}

    default void onRequestSuccess(Uri uri) {}

    default void onRequestFailure(Uri uri, Throwable throwable) {}
}
