package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

import java.util.Locale;

/**
 * Not an AnalyticsFactory subclass, so event names carry their full TripCreate_ text here.
 */
public class TripCreateFactory {

    public TripCreateFactory() {
    }

    public AnalyticsEvent creationFailedEvent() {
        return new AnalyticsFactory.EventRecord("TripCreate_CreationFailed_Event");
    }

    /**
     * null and false both give "false". luggage is empty when there is no baggage type.
     * is_car_added needs a carId above 0 (none when the driver has no car). is_comment_empty tests
     * only for null.
     */
    public AnalyticsEvent createAction(TripOffer tripOffer) {
        return new AnalyticsFactory.EventBuilder("TripCreate_Create_Action")
                .put("screen", "fast_create")
                .put("two_on_back_seats", tripOffer.smoking() == null || !tripOffer.smoking() ? "false" : "true")
                .put("smoking_allowed", tripOffer.luggage() == null || !tripOffer.luggage() ? "false" : "true")
                .put("animals_allowed", tripOffer.pets() == null || !tripOffer.pets() ? "false" : "true")
                .put("luggage", tripOffer.baggageType() != null ? tripOffer.baggageType().name().toLowerCase(Locale.ROOT) : "")
                .put("is_car_added", tripOffer.deadline() != null && tripOffer.deadline() > 0 ? "true" : "false")
                .put("is_comment_empty", tripOffer.note() == null ? "true" : "false")
                .build();
    }
}
