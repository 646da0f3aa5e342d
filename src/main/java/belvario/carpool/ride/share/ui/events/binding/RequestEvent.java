/*
 * Adds a request id, origin and destination ids and a start time to a count event. create reads
 * the request id from the model's getUpdatedTime(), takes the rest from its trip request, and uses
 * getMinTime() for the start time.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

public class RequestEvent extends CountEvent {

    private final long requestId;
    private final long startId;
    private final long endId;
    private final long startTime;

    private RequestEvent(CountEvent event, long requestId, long startId, long endId,
                         long startTime) {
        super(event, event.getCount());
        this.requestId = requestId;
        this.startId = startId;
        this.endId = endId;
        this.startTime = startTime;
    }

    public static RequestEvent create(Event model, BinderDelegate delegate) {
        // The trip request and its origin and destination must all be non-null, or creation throws
        // NullPointerException.
        return new RequestEvent(CountEvent.create(model, delegate), model.getUpdatedTime(),
                model.getTripRequest().getOrigin().getId(),
                model.getTripRequest().getDestination().getId(),
                model.getTripRequest().getMinTime());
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

    public long getRequestId() {
        return requestId;
    }

}
