// Stand-in for Firebase JobDispatcher, which cannot be had here (its GooglePlay driver needs Play services): when a job may run.
package com.firebase.jobdispatcher;

public final class y {
    /** As soon as possible. */
    public static final y cPk = new y(0, 0);

    final int windowStartSeconds;
    final int windowEndSeconds;

    private y(int windowStartSeconds, int windowEndSeconds) {
        this.windowStartSeconds = windowStartSeconds;
        this.windowEndSeconds = windowEndSeconds;
    }
}
