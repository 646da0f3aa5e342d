/*
 * Assigns the two presenters to BookingActivity's package-private fields, which must stay visible
 * within this package for it to work.
 */
package belvario.carpool.ride.share.ui.booking;

/**
 * Booking injector
 */

public final class BookingInjector {
	public static void injectPresenter(BookingActivity activity, BookingPresenter presenter) {
		activity.presenter = presenter;
	}

	public static void injectPricePresenter(BookingActivity activity, BookingPricePresenter presenter) {
		activity.pricePresenter = presenter;
	}
}
