// Stand-in for Firebase Performance Monitoring (no Firebase project here): the entry point under the name part of the code uses.
package com.google.firebase.perf;

public class a_2 extends FirebasePerformance {
    a_2() {}

    /** The shared instance. */
    public static a_2 bix() {
        return (a_2) getInstance();
    }
}
