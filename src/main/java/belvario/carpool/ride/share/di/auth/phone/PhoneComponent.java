/*
 * Contract for the phone-verification graph. The Builder takes the PhoneVerificationFragment and a
 * PhoneNumberPresenter.Type before build(). The built component injects the fragment and exposes a
 * ComponentView.
 */
package belvario.carpool.ride.share.di.auth.phone;

import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.phone.PhoneNumberPresenter;
import belvario.carpool.ride.share.ui.phone.PhoneVerificationFragment;

public interface PhoneComponent {
    ComponentView getPhoneComponent();
    void inject(PhoneVerificationFragment fragment);

    interface Builder {
        Builder setFragment(PhoneVerificationFragment fragment);
        Builder setType(PhoneNumberPresenter.Type type);
        PhoneComponent build();
    }
}
