// Stand-in for the MyTracker SDK, which cannot be had here (no tracker server): an install attribution (the deferred deep link).
package com.my.tracker;

public final class MyTrackerAttribution {
    public final String deeplink;

    public MyTrackerAttribution(String deeplink) {
        this.deeplink = deeplink;
    }
}
