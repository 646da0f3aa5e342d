// Stand-in for the Facebook SDK, which cannot be had here (no Facebook app or server): SDK-wide settings.
package com.facebook;

import java.util.EnumSet;
import java.util.Set;

public final class FacebookSdk {
    private static final Set<LoggingBehavior> loggingBehaviors = EnumSet.noneOf(LoggingBehavior.class);
    private static volatile boolean debugEnabled;

    private FacebookSdk() {}

    /** Turns SDK debug logging on or off. */
    public static void ht(boolean enabled) {
        debugEnabled = enabled;
    }

    /** Adds a kind of logging. */
    public static synchronized void a(LoggingBehavior behavior) {
        loggingBehaviors.add(behavior);
    }

    public static synchronized boolean isLoggingBehaviorEnabled(LoggingBehavior behavior) {
        return debugEnabled && loggingBehaviors.contains(behavior);
    }
}
