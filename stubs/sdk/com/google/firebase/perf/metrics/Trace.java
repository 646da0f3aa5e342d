// Stand-in for Firebase Performance Monitoring (no Firebase project here): a trace, timed and written to the Android log.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import com.google.firebase.perf.FirebasePerformance;

public class Trace {
    private final String name;
    private final FirebasePerformance owner;
    private long startedAt = -1;

    public Trace(String name, FirebasePerformance owner) {
        this.name = name;
        this.owner = owner;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startedAt < 0) return;
        long duration = SystemClock.elapsedRealtime() - startedAt;
        startedAt = -1;
        if (owner.isPerformanceCollectionEnabled()) Log.d("FirebasePerformance", "trace " + name + " " + duration + " ms");
    }
}
