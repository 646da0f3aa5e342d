/*
 * Wires the remote config screen around one RemoteConfigFragment: the fragment itself serves as
 * the MessageListener, the dialogs come from the RemoteConfig service, and both feed a new
 * RemoteConfigPresenter along with the exception handler and router. The fragment is passed in
 * when the module is built.
 */
package belvario.carpool.ride.share.di.profile.verification.remoteconfig;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.services.remoteconfig.VerificationDialogsProvider;
import belvario.carpool.ride.share.ui.profile.verification.sent.RemoteConfigFragment;
import belvario.carpool.ride.share.ui.profile.verification.sent.RemoteConfigPresenter;
import belvario.carpool.ride.share.ui.profile.verification.sent.RemoteConfigView.MessageListener;
import belvario.carpool.ride.share.ui.profile.verification.sent.RemoteConfigView;

public class RemoteConfigModule {

    /**
     * Held for the module's lifetime; the presenter reaches it only through the MessageListener
     * type.
     */
    private final RemoteConfigFragment fragment;

    public RemoteConfigModule(RemoteConfigFragment fragment) {
        this.fragment = fragment;
    }

    MessageListener provideMessageListener() {
        return fragment;
    }

    RemoteConfigPresenter providePresenter(ExceptionHandler exceptionHandler,
                                           MessageListener messageListener,
                                           Router router,
                                           VerificationDialogsProvider dialogsProvider) {
        // A new presenter on every call; the module keeps no instance.
        return new RemoteConfigPresenter(exceptionHandler, messageListener, router, dialogsProvider);
    }

    VerificationDialogsProvider provideVerificationDialogs(RemoteConfig remoteConfigProvider) {
        return remoteConfigProvider.getVerificationDialogs();
    }
}
