/*
 * Emits the Apply_Action event for the online promo dialog, whose base name is read once, at
 * construction, from the promo_online_dlg string resource.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class PromoOnlineEventFactory extends AnalyticsFactory {
    public PromoOnlineEventFactory(ResourceProvider provider) {
        super(provider.getString(R.string.promo_online_dlg));
    }

    public AnalyticsEvent applyAction() {
        return newEvent("Apply_Action");
    }
}
