// Stand-in for Crashlytics, which cannot be had here (no Crashlytics server): The core's settings.
package com.crashlytics.android.core;

import java.util.concurrent.ExecutorService;

public class j {
    final ExecutorService executor;

    public j(ExecutorService executor) {
        this.executor = executor;
    }

    /** Makes the core kit from these settings. */
    public i aTk() {
        return new i(this);
    }
}
