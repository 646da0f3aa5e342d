/*
 * Assigns the presenter field of AboutActivity directly. This works only because the field is
 * package-private and both classes share a package.
 */
package belvario.carpool.ride.share.ui.about;

/**************************************************************************************************
 * Injects the presenter field of the activity
 */

public final class AboutActivityInjector {

    public static void injectPresenter(AboutActivity instance, AboutPresenter presenterField) {
        instance.presenter = presenterField;
    }
}
