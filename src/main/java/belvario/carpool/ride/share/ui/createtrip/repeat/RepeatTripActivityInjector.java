/*
 * Sets the presenter field of RepeatTripActivity directly. It must stay in the same package,
 * because that field is package-private.
 */
package belvario.carpool.ride.share.ui.createtrip.repeat;

/**
 * Injector: Repeat trip activity
 */

public final class RepeatTripActivityInjector {

    public static void injectPresenter(RepeatTripActivity target, RepeatTripEntryContract view) {
        target.presenter = view;
    }
}
