/*
 * Builds analytics events for a booking screen whose name the caller passes in: the book action,
 * warning views, close, booking-failed and payment-cancel events, and the promo-code field, apply
 * and result events. The promo-code events go through two private helpers, each with a fixed event
 * name, that differ only in the one parameter they set, action or result. Every parameter value is
 * a string: booleans become "true" or "false", and enum names are lowercased.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.domain.PaymentType;
import belvario.carpool.ride.share.domain.TripBookWarning;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.Locale;

public class BookingActionFactory extends AnalyticsFactory {

    public BookingActionFactory(String screenName) {
        super(screenName);
    }

    private AnalyticsEvent promoCodeAction(String action) {
        return newBuilder("PromoCode_Action")
                .put("action", action)
                .build();
    }

    private AnalyticsEvent promoCodeEvent(String result) {
        return newBuilder("SendPromoCode_Event")
                .put("result", result)
                .build();
    }

    /**
     * seat_count is the count in decimal, e.g. 2 gives "2". payment_method is "card" or "cash".
     * with_promo_code is "false" for a null or empty code and "true" for any other code.
     */
    public AnalyticsEvent bookAction(int seatsNum, boolean card, String promoCode) {
        return newBuilder("Book_Action")
                .put("seat_count", String.valueOf(seatsNum))
                .put("payment_method", card ? "card" : "cash")
                .put("with_promo_code", StringUtils.isNullOrEmpty(promoCode) ? "false" : "true")
                .build();
    }

    /**
     * Both enum constant names are lowercased. The warning type uses Locale.ROOT, so its value
     * does not depend on the device locale.
     */
    public AnalyticsEvent viewWarning(TripBookWarning tripBookWarning, PaymentType paymentType) {
        return newBuilder("View")
                .put("type", tripBookWarning.name().toLowerCase(Locale.ROOT))
                .put("default_paym", paymentType.name().toLowerCase())
                .build();
    }

    public AnalyticsEvent close() {
        return newEvent("Close_Action");
    }

    public AnalyticsEvent bookingFailedEvent() {
        return newEvent("BookingFailed_Event");
    }

    public AnalyticsEvent paymentCancelEvent() {
        return newEvent("PaymentCancel_Event");
    }

    /**
     * This and applyClickAction share the PromoCode_Action name and differ only in the action
     * value.
     */
    public AnalyticsEvent fieldClickAction() {
        return promoCodeAction("field_click");
    }

    public AnalyticsEvent applyClickAction() {
        return promoCodeAction("apply_click");
    }

    public AnalyticsEvent promoOkEvent() {
        return promoCodeEvent("ok");
    }

    public AnalyticsEvent promoFailedEvent() {
        return promoCodeEvent("failed");
    }

    /**
     * type is "card" when card is true and "cash" otherwise, the same values that bookAction sends
     * as payment_method.
     */
    public AnalyticsEvent bookOkEvent(boolean card) {
        return newBuilder("Book_Ok_Event")
                .put("type", card ? "card" : "cash")
                .build();
    }
}
