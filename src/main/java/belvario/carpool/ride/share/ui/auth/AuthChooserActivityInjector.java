/*
 * Sets the presenter field of an AuthChooserActivity to the given AuthChooserContract instance.
 */
package belvario.carpool.ride.share.ui.auth;

public final class AuthChooserActivityInjector {
    public static void injectPresenter(AuthChooserActivity instance, AuthChooserContract contract) {
        instance.presenter = contract;
    }
}
