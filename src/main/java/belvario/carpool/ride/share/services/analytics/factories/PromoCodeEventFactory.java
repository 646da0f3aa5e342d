/*
 * Builds events for the promo-code plate, named from the promo_code_plate resource, which can
 * appear in several places given once per instance as Where. A view event combines the placement,
 * the background type and either the caller's parameters or a fallback type. Apply actions are
 * followed by success or failure events that share one name and differ only in the result
 * parameter.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import java.util.Collections;
import java.util.Map;

public class PromoCodeEventFactory extends AnalyticsFactory {

    public enum Where {
        SEARCH_FORM("search_form"), SEARCH_RESULT("search_result"), RIDE("ride"),
        PAY_RIDE("pay_ride"), PROMO_CODES_SCREEN("my_promo_codes");

        /**
         * String sent as the where parameter; it can differ from the constant name, as
         * PROMO_CODES_SCREEN sends my_promo_codes.
         */
        private String value;

        Where(String value) {
            this.value = value;
        }
    }

    private final Where where;

    public PromoCodeEventFactory(ResourceProvider resolver, Where where) {
        super(resolver.getString(R.string.promo_code_plate));
        this.where = where;
    }

    private AnalyticsEvent appliedEvent(final String result) {
        return newBuilder("AppliedEvent_Action").put("result", result).build();
    }

    /**
     * An empty params map yields type=unknown; otherwise every given entry is added after where
     * and bg_type. A null map throws at isEmpty.
     */
    public AnalyticsEvent viewEvent(final Map<String, String> params, boolean isBackground) {
        final EventBuilder builder = newBuilder("View")
                .put("where", where.value)
                .put("bg_type", isBackground ? "image" : "default");

        if (params.isEmpty()) {
            builder.put("type", "unknown");
        } else {
            builder.putAllParams(params);
        }
        return builder.build();
    }

    public AnalyticsEvent iAction() {
        return newEvent("i_Action");
    }

    public AnalyticsEvent applyAction() {
        return newEvent("Apply_Action");
    }

    public AnalyticsEvent appliedSuccessEvent() {
        return appliedEvent("success");
    }

    public AnalyticsEvent appliedFailedEvent() {
        return appliedEvent("failed");
    }

    /**
     * Sends a view with type=promocode; for example, isBackground true also gives bg_type=image.
     */
    public AnalyticsEvent promoEvent(boolean isBackground) {
        return viewEvent(Collections.singletonMap("type", "promocode"), isBackground);
    }
}
