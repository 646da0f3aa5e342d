/*
 * Sets the activity's package-private presenter field directly, so it must live in the activity's
 * package.
 */
package belvario.carpool.ride.share.ui.settings.subscribe;

public final class TripSubscriptionsInjector {

	public static void injectPresenter(TripSubscriptionsActivity target, TripSubscriptionsPresenter presenter) {
		target.presenter = presenter;
	}
}
