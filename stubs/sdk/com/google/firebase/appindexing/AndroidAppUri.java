// Stand-in for Firebase App Indexing, which cannot be had here (no Play services on-device index): parses android-app://package/scheme/host/path URIs.
package com.google.firebase.appindexing;

import android.net.Uri;

import java.util.List;

public final class AndroidAppUri {
    private final Uri uri;

    private AndroidAppUri(Uri uri) {
        this.uri = uri;
    }

    public static AndroidAppUri newAndroidAppUri(Uri uri) {
        if (!"android-app".equals(uri.getScheme()) || uri.getHost() == null || uri.getHost().isEmpty()) {
            throw new IllegalArgumentException("Not an android-app URI: " + uri);
        }
        return new AndroidAppUri(uri);
    }

    public String getPackageName() {
        return uri.getHost();
    }

    /** The deep link the URI carries (scheme/host/path after the package), or null. */
    public Uri getDeepLinkUri() {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2) return null;
        Uri.Builder b = new Uri.Builder().scheme(segments.get(0)).authority(segments.get(1));
        for (int i = 2; i < segments.size(); i++) b.appendPath(segments.get(i));
        b.encodedQuery(uri.getEncodedQuery()).encodedFragment(uri.getEncodedFragment());
        return b.build();
    }
}
