/*
 * Handles an incoming Bundle by having the router replace the current screen with the
 * events-bundle screen built from that Bundle. The ExceptionHandler is only passed up to
 * BasePresenter.
 */
package belvario.carpool.ride.share.ui.events;

import android.os.Bundle;
import android.support.annotation.NonNull;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;

public class BundleHandlerImpl extends BasePresenter implements BundleHandler {
    private final Router interactor;

    /**
     * Package-private, so only code in this package, such as BundleHandlerFactory, can construct
     * it.
     */
    BundleHandlerImpl(@NonNull Router interactor, @NonNull ExceptionHandler exceptionHandler) {
        super(exceptionHandler);
        this.interactor = interactor;
    }

    @Override
    public void handleBundle(@NonNull Bundle bundle) {
        interactor.replaceScreen(Screens.eventsBundleScreen(bundle));
    }
}
