package belvario.carpool.ride.share.ui.booking;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.NewTripRequest;

/**
 * Books the chosen seats once the price is known and, for a card payment, waits for the payment
 * screen's result before the trip is updated. Used by BookingActivity and the passenger trip
 * screen; BookingPricePresenterImpl implements it.
 */
public interface BookingPricePresenter extends Lifecycle {

    /**
     * Books the trip described by rideDetails at the given price; the card flag of rideDetails
     * picks the payment type.
     */
    void onBookClicked(NewTripRequest rideDetails, Price price);

    /**
     * The payment screen returned OK with the paid price.
     */
    void onPayWithCard(Price price);

    /**
     * The payment screen was left without paying.
     */
    void onPaymentCancelled();

    /**
     * What the booking presenter shows while it books and pays.
     */
    interface BookingPriceListener {

        void showProgress();

        void hideProgress();

        /**
         * Opens the online payment for the booking label the server returned.
         */
        void openPaymentScreen(String id, Price price);

        /**
         * The booking and its payment are done.
         */
        void finishWithResult();
    }
}
