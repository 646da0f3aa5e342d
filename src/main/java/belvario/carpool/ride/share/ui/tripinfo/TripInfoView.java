package belvario.carpool.ride.share.ui.tripinfo;

import belvario.carpool.ride.share.domain.DocumentVerification;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.RideDetails2;
import belvario.carpool.ride.share.domain.ServiceDescriptor;
import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.interactor.trip.ViewersPlateInteractor;
import belvario.carpool.ride.share.ui.mytrips.model.DriverInfo;
import belvario.carpool.ride.share.ui.mytrips.model.TripCriteria;
import belvario.carpool.ride.share.ui.profile.model.ProfileSummary;
import belvario.carpool.ride.share.ui.profile.model.SocialItem;
import belvario.carpool.ride.share.ui.profile.model.SocialItemListItem;
import belvario.carpool.ride.share.ui.tripinfo.model.TripNotice;

import java.util.List;

/**
 * Outer contract: the user actions the trip screen reports. The nested Presenter declares what can
 * be shown in return.
 */
public interface TripInfoView extends TripInfoPresenter {

void onCancel();

void onCloseClicked();

/**
 * Render calls for trip data, buttons, prices and dialogs. The amount setters take plain ints and
 * do no formatting of their own.
 */
interface Presenter extends TripInfoPresenter.TripInfoView {
void showLoading();

void hideLoading();

void showError();

void showDriverName(String name);

void showCarModel(String model);

void showLink(String link);

void showCarPlate(String plate);

void showKids(List<String> kids, String durationTitle);

void showServiceDescriptors(List<ServiceDescriptor> serviceList);

void showNotice(TripNotice notice);

void showServiceItems(List<ServiceItem> serviceList);

void showDriverNote(String driverNote);

void showNotes(String notes);

void showDestinationIcon(String destinationIcon);

void showDestinationAddress(String destinationAddress);

void showDestinationTitle(String destinationTitle);

/**
 * The remaining time is passed in seconds.
 */
void showTimeLeft(long seconds);

void setBookButtonVisible(boolean visible);

void setCancelButtonVisible(boolean visible);

void setCallButtonVisible(boolean visible);

void setMessageButtonVisible(boolean visible);

void setEditButtonVisible(boolean visible);

void setDeleteButtonVisible(boolean visible);

void showTotalCost(int totalCost);

void showCommission(int commission);

void showFee(int fee);

void showPaymentService(int paymentService);

void showEarnings(int earnings);

void showTotal(int total);

void showSeatsCaption(int seatsCaption);

void setPaymentVisible(boolean visible);

void showContacts(List<SocialItemListItem> items);

void setRatingVisible(boolean visible);

void setInfoVisible(boolean visible);

void showInfo(String info);

void showTripCriteria(TripCriteria tripCriteria);

void showDocumentVerification(DocumentVerification documentVerification);

/**
 * isAccepted tells the view whether the booking with this driver is already accepted, so it can
 * show the matching state.
 */
void showDriverInfo(DriverInfo driverInfo, boolean isAccepted);

/**
 * The visible flag comes with the values, so a single call can hide the estimate row.
 */
void showEstimate(String title, int estimate, boolean visible);

void showRideDetails(RideDetails2 rideDetails, Price rideContext);

void showViewersPlate(ViewersPlateInteractor.ViewersPlateData data);

/**
 * The timestamp is wall-clock milliseconds.
 */
void showMessage(String title, String body, long systemTimeMillis);

void showTripTimes(long startDate, long endDate, long distance, int tripState);

void showDestination(String destinationName, String destinationAddress);

void showDeparture(String name, String address);

void showBookingConfirmed();

void showCancelDialog();

void showDeleteDialog();

void showRoundTripInfo();

void showDiscountInfo();

void showPaymentInfo();

void showCommissionInfo();

void showSeatsUnavailable();

void showRateDialog();

void showAddTooDialog();

void showInfoDialog();

void close();

void showCallUnavailable();

void showProfileSummary(ProfileSummary profileSummary);

/**
 * Ids go in trip, passenger, driver order, the same order TripSummaryView.loadRideSummary expects.
 */
void openRideSummary(long tripId, long passengerId, long driverId);
}

/**
 * Everything from here on is an input from the screen to the outer contract. These callbacks
 * return nothing, and their results come back through the Presenter calls.
 */
void onServiceFeeChanged(int serviceFee);

void onSurgePercentChanged(int surgePercent);

void onSeatsSelected(long seats);

void onPassengerNameClicked(String passengerDisplayName);

void onPickupAddressTracked(String pickupTrackedAddress);

void onBookClicked();

void onCancelBookingClicked();

void onAcceptClicked();

void onDeclineClicked();

void onDriverClicked();

void onEditClicked();

void onDiscountInfoClicked();

void onRoundTripInfoClicked();

void onConfirmClicked();

void onRouteClicked();

void onDeleteClicked();

void onPriceInfoClicked();

void onAddTooDismissed();

void onPaymentInfoClicked();

void onCarClicked();

void onCommissionInfoClicked();

void onRateClicked();

void onViewersClicked();

void onAddTooConfirmed();

void onInfoDialogDismissed();

void onPassengersClicked();

void onReportClicked();

void onCallClicked();

void onMessageClicked();

void onRetryClicked();

void onShareClicked();

void onServicesClicked();

void onNotesClicked();

void onContactClicked(SocialItem contact);

}
