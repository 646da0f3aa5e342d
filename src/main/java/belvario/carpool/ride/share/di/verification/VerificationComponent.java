/*
 * Declares the injector for the verification flow, built around a VerifyActivity. It gives out
 * builders for the intro, send, scan, edit, config-dialog and remote-config subcomponents, along
 * with a RouterLifecycleBinder and an ErrorComponent, and it injects the activity itself.
 */
package belvario.carpool.ride.share.di.verification;

import belvario.carpool.ride.share.di.profile.verification.available.ConfigDialogSubcomponent.ConfigDialogSubcomponentBuilder;
import belvario.carpool.ride.share.di.profile.verification.edit.EditSubcomponent.EditSubcomponentBuilder;
import belvario.carpool.ride.share.di.profile.verification.intro.IntroSubcomponent.IntroSubcomponentBuilder;
import belvario.carpool.ride.share.di.profile.verification.send.SendDocumentSubcomponent;
import belvario.carpool.ride.share.di.profile.verification.remoteconfig.RemoteConfigSubcomponent;
import belvario.carpool.ride.share.di.profile.verification.scan.CameraScanSubcomponent;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.profile.verification.VerifyActivity;

public interface VerificationComponent {

    IntroSubcomponentBuilder introSubcomponentBuilder();
    SendDocumentSubcomponent.Builder formSubcomponentBuilder();
    CameraScanSubcomponent.Builder scanSubcomponentBuilder();
    EditSubcomponentBuilder editSubcomponentBuilder();
    ConfigDialogSubcomponentBuilder configSubcomponentBuilder();
    RemoteConfigSubcomponent.Builder fragmentSubcomponentBuilder();
    RouterLifecycleBinder routerLifecycleBinder();
    ErrorComponent errorComponent();
    void inject(VerifyActivity view);

    interface VerificationComponentBuilder {
        /**
         * setView supplies the VerifyActivity; in VerificationModule that activity is exposed
         * again as the FragmentActivity and Context that go into building the DocumentNavigator.
         */
        VerificationComponentBuilder setView(VerifyActivity verifyActivity);
        VerificationComponent build();
    }
}
