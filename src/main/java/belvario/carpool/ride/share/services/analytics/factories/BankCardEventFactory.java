/*
 * Produces the single bank-card-sent analytics event through ActionSupplier's emptyAction, with an
 * optional origin parameter fixed when the factory is built.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

import java.util.Locale;

public class BankCardEventFactory extends AnalyticsFactory implements ActionSupplier{

    public enum From {
        PROFILE, RIDE_CREATION, TRIP, EVENTS, UNKNOWN
    }

    private From from;

    public BankCardEventFactory(From from) {
        super("");
        this.from = from;
    }

    /**
     * The from parameter is added only for a known origin: null or UNKNOWN leave it out, while
     * TRIP adds from=trip.
     */
    private AnalyticsEvent buildSentEvent() {
        final AnalyticsFactory.EventBuilder builder = newBuilder("PaymCardSent_Event");
        if(from != null && from != From.UNKNOWN) {
            builder.put("from", from.toString().toLowerCase(Locale.ROOT));
        }
        return builder.build();
    }

    @Override
    public AnalyticsEvent emptyAction() {
        return buildSentEvent();
    }
}
