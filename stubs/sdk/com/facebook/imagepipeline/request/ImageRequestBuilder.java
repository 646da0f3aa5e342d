// Stand-in for Fresco (its native pipeline cannot load on the JVM under Robolectric): builds an image request for a URI.
package com.facebook.imagepipeline.request;

import android.net.Uri;

public class ImageRequestBuilder {
    private final Uri uri;

    private ImageRequestBuilder(Uri uri) {
        this.uri = uri;
    }

    /** A builder for the given source URI. */
    public static ImageRequestBuilder Q(Uri uri) {
        return new ImageRequestBuilder(uri);
    }

    /** Builds the request. */
    public ImageRequest bex() {
        return new ImageRequest(uri);
    }
}
