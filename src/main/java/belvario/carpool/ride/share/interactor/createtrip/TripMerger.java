/*
 * Combines a stored route with a stored offer into a new TripOffer. Stops come from the route,
 * each overlaid with the offer's stop at the same index, and times also come from the route. Base
 * price and route come from the offer. Either input may be null, in which case its fields stay
 * unset on the result.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.domain.TripPointsData;

import java.util.ArrayList;
import java.util.List;

public class TripMerger {

    /**
     * Null-safe lookup that returns null for a null offer, a null stop list or an index past the
     * end.
     */
    private TripPoint segmentAt(TripOffer offer, int index) {
        if (offer != null && offer.stops() != null && offer.stops().size() > index) {
            return offer.stops().get(index);
        }
        return null;
    }

    private TripPoint mergeSegment(TripPoint segment, TripPoint segmentOffer) {
        TripPoint.Builder builder = segment.toBuilder();
        // With no matching offer stop, the route stop is kept as is. Otherwise price, distance,
        // timestamp, note and the active flag come from the offer stop, with active taken from
        // isDriverRoute.
        if (segmentOffer != null) {
            builder.setPrice(segmentOffer.getPrice())
                    .setDistance(segmentOffer.getDistance())
                    .setTimestamp(segmentOffer.getTimestamp())
                    .setNote(segmentOffer.getNote())
                    .setActive(segmentOffer.isDriverRoute());
        }
        return builder.build();
    }

    private List<TripPoint> mergeSegments(TripPointsData route, TripOffer offer) {
        List<TripPoint> segments = route.getAllStops();
        List<TripPoint> result = new ArrayList<>();
        // Length follows the route. With 3 route stops and 2 offer stops, the third stop is
        // unchanged, and offer stops past the route's count are dropped.
        for (int index = 0; index < segments.size(); index++) {
            TripPoint segmentOffer = segmentAt(offer, index);
            result.add(mergeSegment(segments.get(index), segmentOffer));
        }
        return result;
    }

    public TripOffer merge(TripPointsData route, TripOffer offer) {
        TripOffer.TripOfferBuilder builder = TripOffer.builder();
        if (route != null) {
            builder.stops(mergeSegments(route, offer));
            builder.startTime(route.getStartTime());
            builder.endTime(route.getEndTime());
        }
        if (offer != null) {
            builder.basePrice(offer.basePrice());
            builder.route(offer.route());
        }
        return builder.build();
    }
}
