/*
 * Builds view and OK events for an info dialog whose screen name comes from the info_dialog
 * resource. The origin is fixed per instance, while the item and its owner are given with each
 * view event.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import java.util.Locale;

public class InfoDialogEventFactory extends AnalyticsFactory {

    private final From from;

    public InfoDialogEventFactory(ResourceProvider resourceProvider, From from) {
        super(resourceProvider.getString(R.string.info_dialog));
        this.from = from;
    }

    /**
     * Every parameter is the constant's name lower-cased with the root locale, so the keys are the
     * same under every device locale. BANK_CARD and FOREIGN on a PROFILE factory give
     * what=bank_card, from=profile and whose=foreign; a null what or whose throws.
     */
    public AnalyticsEvent viewEvent(What what, Whose whose) {
        final EventBuilder builder = newBuilder("View")
                .put("what", what.toString().toLowerCase(Locale.ROOT))
                .put("from", from.toString().toLowerCase(Locale.ROOT))
                .put("whose", whose.toString().toLowerCase(Locale.ROOT));

        return builder.build();
    }

    public AnalyticsEvent okActionEvent() {
        return newEvent("Ok_Action");
    }

    public enum Whose {
        MY, FOREIGN
    }

    public enum From {
        RIDE, PROFILE
    }

    public enum What {
        PASSPORT, AVATAR, ABOUT_INFO, BANK_CARD
    }
}
