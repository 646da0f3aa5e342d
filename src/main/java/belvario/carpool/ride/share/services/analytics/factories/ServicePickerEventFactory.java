/*
 * Builds events for the login service picker screen, whose base name comes from a string resource.
 * There is a view event tagged with the screen appearance and a login event tagged with the chosen
 * login type.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.SocialAuthScreenType;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import java.util.Locale;

public class ServicePickerEventFactory extends AnalyticsFactory {
    public ServicePickerEventFactory(ResourceProvider provider) {
        super(provider.getString(R.string.service_picker_screen));
    }

    /**
     * Lowercases with Locale.US, so the text does not vary with the device locale; a null
     * appearance throws.
     */
    public AnalyticsEvent viewAction(SocialAuthScreenType appearance) {
        return newBuilder("View")
                .put("appearance", appearance.name().toLowerCase(Locale.US))
                .build();
    }

    /**
     * loginType is passed through unchanged.
     */
    public AnalyticsEvent loginAction(String loginType) {
        return newBuilder("Login_Action")
                .put("login_type", loginType)
                .build();
    }
}
