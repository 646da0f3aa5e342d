// Stand-in for Firebase App Indexing, which cannot be had here (no Play services on-device index): the user actions, under the name part of the code uses.
package com.google.firebase.appindexing;

public class d extends FirebaseUserActions {
    d() {}

    /** The shared instance. */
    public static d bhH() {
        return (d) getInstance();
    }
}
