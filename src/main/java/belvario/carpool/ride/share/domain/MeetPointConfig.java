/*
 * Bundles a map provider, a long timeout, a MeetPoint and an auto-refresh flag into one value.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class MeetPointConfig {
    public abstract Location.MapProvider getMapProvider();

    public abstract long getTimeout();

    public abstract MeetPoint getMeetPoint();

    public abstract boolean isAutoRefresh();

    /**
     * Takes the timeout first and the map provider second, the reverse of the getter order above.
     */
    public static MeetPointConfig of(long timeout, Location.MapProvider mapProvider,
                                     MeetPoint meetPoint, boolean autoRefresh) {
        return new SelectMeetPointHolder(timeout, mapProvider, meetPoint, autoRefresh);
    }
}
