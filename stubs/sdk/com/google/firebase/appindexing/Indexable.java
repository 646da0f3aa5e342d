// Stand-in for Firebase App Indexing, which cannot be had here (no Play services on-device index): an item of the app's content.
package com.google.firebase.appindexing;

public interface Indexable {
    String getName();

    String getUrl();
}
