/*
 * Defines the contract between the booking screen and its presenter. The top-level methods are
 * inputs that the activity calls on user actions, on onStart and on screen results. BookingView
 * lists the outputs the presenter sends back to show, hide and fill views. Lifecycle is inherited
 * so the activity can attach the presenter through PresenterLifecycle.
 */
package belvario.carpool.ride.share.ui.booking;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.NewTripRequest;
import belvario.carpool.ride.share.domain.ServiceItem;

import java.util.List;

/**
 * Interface of booking screen presenter
 */

public interface BookingPresenter extends Lifecycle {
	/**
	 * Called from BookingActivity.onStart with the intent extras, so it can run several times
	 * during one screen's life.
	 */
	void loadBooking(long tripId, long fromId, long toId, int seatsCount);

	void onPromoCodeSelected(String promoCode);

	void onPromoApplyClicked(String promoCode);

	void onPromoClearClicked();

	void onPromoTouched();

	void applyPromoCode(String promoCode);

	/**
	 * Receives every change to the promo field, including changes made through setPromoCode and
	 * clearPromoCode.
	 */
	void onPromoTextChanged(String text);

	void onCashPaymentClicked();

	void onPaymentConfirmed();

	void onCardPaymentClicked();

	void onInsuranceClicked();

	void onLicenceClicked();

	void onPaymentRequestResult();

	void onCancel();

	void onPaymentCancelled();

	/**
	 * When the online payment dialog is confirmed, the activity calls onCardPaymentClicked
	 * immediately before this method.
	 */
	void onCardPaymentResult();

	interface BookingView {
		/**
		 * The activity implements this by handing tripDetails and price to
		 * BookingPricePresenter.onBookClicked.
		 */
		void showTripPrice(NewTripRequest tripDetails, Price price);

		void showPromoCodes(List<ServiceItem> items);

		void showPromoCodeError(String error);

		void clearPromoCodeError();

		void hidePromoCodeApply();

		void showPromoCodeApply();

		void showPromoCodeProgress();

		void hidePromoCodeProgress();

		void showPromoCodeClear();

		void hidePromoCodeClear();

		void disablePromoCodeInput();

		void enablePromoCodeInput();

		void enablePromoCodeApply();

		void disablePromoCodeApply();

		void showPromoCodeStatus(String nonEmptyStatus);

		void showPromoCodeDiscount(String nonEmptyDiscount);

		void hidePromoCodeStatus();

		void hidePromoCodeDiscount();

		void setPromoCode(String promoCode);

		void setPromoCodesEnabled(boolean enabled);

		void setCardPaymentVisible(boolean isVisible);

		void setCardPaymentActivated(boolean activated);

		void setCashPaymentActivated(boolean activated);

		void clearPromoCode();

		void showCardPrice(Price cardPrice);

		void showCashPrice(Price cashPrice);

		void showPaymentTypeRequired();

		void hidePaymentTypeRequired();

		void showFullPrice(String fullPrice);

		void hideFullPrice();

		void showDeclineFines(String text);

		void showBookingInfo(String message, int seatsCount, boolean onlinePaymentAvailable);

		void enableLayoutTransition();

		void hidePromoCodes();

		void showClearPromoCodeDialog();

		void hideKeyboard();

		void showCashPaymentDialog();

		void showOnlinePaymentDialog();

		void showInsurance(String insurance);

		void hideInsurance();
	}
}
