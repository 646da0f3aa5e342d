/*
 * Builds analytics events for a dialog whose screen name comes from the add_too_dialog string
 * resource. The origin (From) is fixed per instance at construction, so every view event from one
 * factory reports the same lower-cased origin. The item (What) varies per call and is mapped to a
 * fixed key by whatName.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import java.util.Locale;

public class AddTooDialogEventFactory extends AnalyticsFactory {

    private final From from;

    public AddTooDialogEventFactory(ResourceProvider resourceProvider, From from) {
        super(resourceProvider.getString(R.string.add_too_dialog));
        this.from = from;
    }

    /**
     * Maps each What constant to the key sent as the what parameter; ONLINE_PAYMENT is sent as
     * paym_card rather than its own name. The four current constants never reach the default
     * branch, and a null argument throws in the switch.
     */
    private String whatName(What what) {
        switch (what) {
            case PASSPORT: return "passport";
            case AVATAR: return "avatar";
            case ABOUT_INFO: return "about_info";
            case ONLINE_PAYMENT: return "paym_card";
            default: return "";
        }
    }

    /**
     * For example, What.AVATAR from a factory built with From.PROFILE yields View with what=avatar
     * and from=profile.
     */
    public AnalyticsEvent viewEvent(What what) {
        final EventBuilder builder = newBuilder("View")
                .put("what", whatName(what))
                .put("from", from.toString().toLowerCase(Locale.ROOT));

        return builder.build();
    }

    public AnalyticsEvent addActionEvent() {
        return newEvent("Add_Action");
    }

    public enum What {
        PASSPORT,
        AVATAR,
        ABOUT_INFO,
        ONLINE_PAYMENT
    }

    public enum From {
        RIDE,
        PROFILE

    }
}
