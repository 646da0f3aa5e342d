/*
 * Adds the event's last-update time to an avatar item. The factory builds the avatar item from the
 * event and delegate, then takes the time from getUpdatedTime.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

public class TimestampedEventItem extends AvatarEvent {

    private final long timestamp;

    TimestampedEventItem(AvatarEvent avatarEvent, long timestamp) {
        super(avatarEvent, avatarEvent.getAvatarUrl());
        this.timestamp = timestamp;
    }

    public static TimestampedEventItem createTimestamped(Event event, BinderDelegate delegate) {
        return new TimestampedEventItem(AvatarEvent.create(event, delegate), event.getUpdatedTime());
    }

    public long getTimestamp() {
        return timestamp;
    }
}
