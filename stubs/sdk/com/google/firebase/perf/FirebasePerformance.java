// Stand-in for Firebase Performance Monitoring (no Firebase project here): the performance entry point; traces go to the Android log.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static FirebasePerformance instance;
    private volatile boolean enabled = true;

    protected FirebasePerformance() {}

    public static synchronized FirebasePerformance getInstance() {
        if (instance == null) instance = new a_2();
        return instance;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isPerformanceCollectionEnabled() {
        return enabled;
    }

    public Trace newTrace(String name) {
        return new Trace(name, this);
    }
}
