// Stand-in for Firebase App Indexing, which cannot be had here (no Play services on-device index): the content index, under the name part of the code uses.
package com.google.firebase.appindexing;

public class c extends FirebaseAppIndex {
    c() {}

    /** The shared instance. */
    public static c bhG() {
        return (c) getInstance();
    }
}
