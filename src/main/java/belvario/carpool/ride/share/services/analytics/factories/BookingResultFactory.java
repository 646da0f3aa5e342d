/*
 * Builds the ok and fail events of the "Booking" screen, adding a promo-code flag and a booking
 * type that callers set beforehand through the setters. These two fields are shared state between
 * calls. okEvent clears them once it has read them, but failEvent leaves them, so after a failure
 * the next event reports the same values unless they are set again.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.util.StringUtils;

public class BookingResultFactory extends AnalyticsFactory {

    private String type;
    private boolean promoCodeUsed;

    public BookingResultFactory() {
        super("Booking");
    }

    private void reset() {
        promoCodeUsed = false;
        type = null;
    }

    private void addCommonParams(EventBuilder event) {
        event.put("with_promo_code", String.valueOf(promoCodeUsed));
        // with_promo_code is always sent, and it is "false" by default. type is sent only when it
        // is set and not empty.
        if (!StringUtils.isNullOrEmpty(type)) {
            event.put("type", type);
        }
    }

    public AnalyticsEvent okEvent() {
        EventBuilder event = newBuilder("Ok_Event");
        addCommonParams(event);
        // The reset comes after the params are copied into the builder, so this event still
        // carries them.
        reset();
        return event.build();
    }

    public AnalyticsEvent failEvent() {
        EventBuilder event = newBuilder("Fail_Event");
        addCommonParams(event);
        return event.build();
    }

    public void setPromoCodeUsed(boolean promoCodeUsed) {
        this.promoCodeUsed = promoCodeUsed;
    }

    public void setType(String type) {
        this.type = type;
    }
}
