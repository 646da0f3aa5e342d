/*
 * Shows the pending-passport dialog text from VerificationDialogsProvider as soon as the presenter
 * is created. On retry it sends the router back to the root screen.
 */
package belvario.carpool.ride.share.ui.profile.verification.sent;

import android.os.Bundle;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.remoteconfig.VerificationDialogsProvider;

public class RemoteConfigPresenter extends BasePresenter implements RemoteConfigView {
    private final Router navigator;
    private final RemoteConfigView.MessageListener listener;
    private final VerificationDialogsProvider config;

    public RemoteConfigPresenter(
            ExceptionHandler exceptionHandler, RemoteConfigView.MessageListener listener, Router navigator, VerificationDialogsProvider config
    ) {
        super(exceptionHandler);
        this.listener = listener;
        this.navigator = navigator;
        this.config = config;
    }

    @Override
    public void onRetry() {
        navigator.backToRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super in onCreate, so the message is requested once per creation; the
        // fragment's showMessage replaces any earlier dialog under its tag.
        listener.showMessage(config.getPassportPendingDialog());
    }
}
