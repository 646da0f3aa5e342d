/*
 * Assigns the presenter field of AuthSmsFragment directly. This works because that field is
 * reachable from this package.
 */
package belvario.carpool.ride.share.ui.auth;

/**************************************************************************************************
 * Injects the presenter field of the fragment
 */

public final class AuthSmsFragmentInjector {

    public static void injectPresenter(AuthSmsFragment instance, AuthSmsPresenter presenterField) {
        instance.presenter = presenterField;
    }
}
