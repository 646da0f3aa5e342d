/*
 * Adds two location ids and two times to the shared event data. It extends EventData directly, so
 * it carries no avatar URL. create builds the base item first and copies it through the private
 * constructor, which makes create the only way to build one.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

public class ExtendedEvent extends EventData {

    private final long startId;
    private final long endId;
    private final long startTime;
    private final long endTime;

    private ExtendedEvent(EventData event, long startId, long endId, long startTime, long endTime) {
        super(event.getId(), event.isActive(), event.getDelegate(), event.getTitle(),
                event.getMessage(), event.getDate(), event.getType());
        this.startId = startId;
        this.endId = endId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public static ExtendedEvent create(Event model, BinderDelegate delegate) {
        return new ExtendedEvent(EventData.create(model, delegate),
                model.getFromLocation() != null ? model.getFromLocation().getId() : 0,
                model.getToLocation() != null ? model.getToLocation().getId() : 0,
                model.getEndTime(), model.getStartTime());
    }

    public long getStartId() {
        return startId;
    }

    public long getEndId() {
        return endId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
