/*
 * Injects a BookingPricePresenter and a TripInfoView into a TripInfoPassengerFragment by writing
 * its package-visible fields directly, one static setter per field.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import belvario.carpool.ride.share.ui.booking.BookingPricePresenter;

public final class TripInfoInjectors {
  public static void setBookingPresenter(TripInfoPassengerFragment instance, BookingPricePresenter bookingPresenter) {
    instance.bookingPresenter = bookingPresenter;
  }

  public static void setTripInfoPresenter(TripInfoPassengerFragment instance,
      TripInfoView tripInfoPresenter) {
    instance.tripInfoPresenter = tripInfoPresenter;
  }
}
