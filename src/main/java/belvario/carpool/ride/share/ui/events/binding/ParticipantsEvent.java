/*
 * Turns each passenger request of an event into a ReviewEvent and keeps these in a list next to a
 * timestamped item. create walks the model's passengers in order and converts each one through
 * toParticipant.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.ReviewedRequest;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

import java.util.ArrayList;
import java.util.List;

public class ParticipantsEvent extends TimestampedEventItem {

    private final List<ReviewEvent> participants;

    private ParticipantsEvent(TimestampedEventItem event, List<ReviewEvent> participants) {
        super(event, event.getTimestamp());
        this.participants = participants;
    }

    private static ReviewEvent toParticipant(ReviewedRequest request) {
        return ReviewEvent.create(request.getReviewStatus(),
                request.getRequest().getProfile().getUserId(),
                request.getRequest().getProfile().getStrings() != null ?
                        request.getRequest().getProfile().getStrings().firstText() : "",
                request.getRequest().getProfile().getDisplayName(),
                request.getRequest().getProfile().getGender(),
                request.getRequest().getProfile().getReviewStatus());
    }

    public static ParticipantsEvent create(Event model, BinderDelegate delegate) {
        List<ReviewEvent> participants = new ArrayList<ReviewEvent>();
        // An empty passenger list gives an empty participant list. Each element's request and
        // profile must be non-null.
        for (ReviewedRequest request : model.getPassengers()) {
            participants.add(toParticipant(request));
        }
        return new ParticipantsEvent(TimestampedEventItem.createTimestamped(model, delegate), participants);
    }

    public List<ReviewEvent> getParticipants() {
        return participants;
    }
}
