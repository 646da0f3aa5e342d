/*
 * Provider methods for phone verification, called by the Phone*Factory classes. Depending on the
 * method, they build the object, pick it from injected inputs or read it from a service. They keep
 * no state of their own.
 */
package belvario.carpool.ride.share.di.auth.phone;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PhoneVerificationFactory;
import belvario.carpool.ride.share.services.remoteconfig.PhoneVerificationConfigProvider;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfigService;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.phone.PhoneNumberPresenter;

import java.util.Map;

public class PhoneModule {

    ComponentView createPhoneComponent(AnalyticsTracker analyticsTracker, PhoneVerificationFactory phoneVerificationFactory) {
        return new ComponentView(analyticsTracker, phoneVerificationFactory);
    }

    /**
     * Looks the presenter up by type. For example, if the map holds presenters for two types and a
     * third type is passed, Map.get returns null and PhonePresenterFactory rejects it with a
     * NullPointerException.
     */
    PhoneNumberPresenter providePresenter(Map<PhoneNumberPresenter.Type, PhoneNumberPresenter> presenters, PhoneNumberPresenter.Type type) {
        return presenters.get(type);
    }

    PhoneVerificationConfigProvider providePhoneConfigProvider(RemoteConfigService provider) {
        return provider.getPhoneVerificationConfig();
    }
}
