/*
 * Sets the presenter field of an AuthenticatorActivity to the given AuthenticatorContract
 * instance.
 */
package belvario.carpool.ride.share.ui.auth;

public final class AuthenticatorActivityInjector {
    public static void injectPresenter(AuthenticatorActivity instance, AuthenticatorContract contract) {
        instance.presenter = contract;
    }
}
