/*
 * Builds events for the phone authentication screen, whose name comes from the auth_phone_screen
 * resource. It records a fill-field action tagged with the source of the number suggestion, and an
 * OK action.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class PhoneVerificationFactory extends AnalyticsFactory {

    public PhoneVerificationFactory(ResourceProvider resourceProvider) {
        super(resourceProvider.getString(R.string.auth_phone_screen));
    }

    /**
     * GOOGLE_HINT maps to phone_dlg and AUTO_FILL to field_suggest_list; none comes only from the
     * default branch, which the two current constants never reach.
     */
    private String suggestName(PhoneSuggestType suggestType) {
        switch (suggestType) {
            case GOOGLE_HINT: return "phone_dlg";
            case AUTO_FILL: return "field_suggest_list";
            default: return "none";
        }
    }

    public AnalyticsEvent fillFieldEvent(PhoneSuggestType suggestType) {
        return newBuilder("FillField_Action").put("from", suggestName(suggestType)).build();
    }

    public AnalyticsEvent okActionEvent() {
        return newEvent("Ok_Action");
    }

    public enum PhoneSuggestType {
        GOOGLE_HINT,
        AUTO_FILL
    }
}
