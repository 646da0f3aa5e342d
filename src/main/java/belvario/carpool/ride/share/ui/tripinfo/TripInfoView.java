/*
 * Defines the trip-info screen contract in two directions. The outer interface also inherits
 * TripInfoPresenter and lists callbacks for user actions, such as booking a number of seats,
 * picking a cancel reason, answering passport, avatar and payment appeal dialogs, following a
 * profile or adding a contact. The nested Presenter lists the display calls that show, hide or
 * fill the parts of the screen. Several dialogs are answered through a pair of callbacks, one for
 * confirming and one for dismissing or canceling, so an implementation has to handle both
 * outcomes.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import belvario.carpool.ride.share.domain.DocumentVerification;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.NewTripRequest;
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

public interface TripInfoView extends TripInfoPresenter {

void onCancel();

void onPhotoInfoClicked();

/**
 * Display side of the screen; because it extends TripInfoPresenter.TripInfoView, an implementer
 * must also provide every method of that interface.
 */
interface Presenter extends TripInfoPresenter.TripInfoView {
void setBookTimerVisible(boolean visible);

void showInfoText(String text);

void setFreeSeats(int seats);

void showDriverName(String name);

void setContentVisible(boolean visible);

void setReviewButtonVisible(boolean visible);

void setReviewForbiddenVisible(boolean visible);

void setBookable(boolean bookable);

/**
 * Plates and services are switched off through hidePlates and hideServices rather than through an
 * argument, so the caller chooses between the list call and the hide call.
 */
void showPlates(List<ServiceDescriptor> plates);

void hidePlates();

void showServices(List<ServiceItem> services);

void hideServices();

void showNoFreeSeats();

void showDocuments(DocumentVerification documents);

void showAddAvatarDialog(String message);

void showVerifyPassportDialog(String message);

void showPassportAppealSent(String message);

void setBookButtonVisible(boolean visible);

/**
 * Cancel reasons arrive as display strings together with the driver name; the outer callbacks
 * report a choice either as a list position through onAbandonReasonSelected or as a string id
 * through onCancelReasonApproved.
 */
void showCancelReasonsWithDriver(List<String> reasons, String driverName);

void showServiceClosed();

void showAvatarAppealDialog(String message);

void showPaymentProcessing(String message);

void hideAppeals();

void showAppealsWithoutServices();

void showAppealsWithServices();

void showPhoneAppealAction();

void showPhoneAppealResult();

void showPendingPhoneMessage();

void showPhoneMessage(String message);

void showBookedTrip(long fromId, long toId, long tripId);

void showShareDialog(TripCriteria criteria);

void showContacts(List<SocialItemListItem> items);

void showBlockedBooking();

void setNoteVisible(boolean visible);

void showNote(String text, String link);

void setNoteLinkVisible(boolean visible);

void setExtraNoteVisible(boolean visible);

void showExtraNote(String note);

void showDriverDialog(long driverId);

/**
 * Unlike the other setters, this one bundles the text, an int background value and the visibility
 * flag in a single call.
 */
void showBookWarning(String message, int background, boolean visible);

void showBookingDialog(TripNotice notice);

void showMessage(String title, String body, long systemTimeMillis);

/**
 * Dates and distance are passed as raw longs and the trip state as an int, so no formatted text
 * reaches this call.
 */
void showTripTimes(long startDate, long endDate, long distance, int tripState);

void hideSimilarTrips();

/**
 * hideStatuses clears the status area; the five show...Status calls that follow each take the
 * remaining time as an int.
 */
void hideStatuses();

void showPendingStatus(int timeLeft);

void showApprovedStatus(int timeLeft);

void showPaidStatus(int timeLeft);

void showDeclinedStatus(int timeLeft);

void showRemovedStatus(int timeLeft);

void showViewersCount(ViewersPlateInteractor.ViewersPlateData data);

void showCashPaymentConfirmation(NewTripRequest details, Price price);

void showNeedApprove(String reasonId, String message);

void showOnlinePaymentDialog();

void showTripHeader(DriverInfo model, boolean ratingEnabled);

void showProfile(ProfileSummary profileSummary);

void setTotal(int viewsCount);

void setCallEnabled(boolean enabled);

void showTitle(String fullPrice);

void hideTripFullLabel();

void showTollRow();

void hideBookingControls();

void showBookControls();

}

void onAbandonReasonSelected(int reasonPosition);

void onVerifyPassportConfirmed();

void onVerifyPassportDismissed();

void onPassportAppealConfirmed();

void onPassportAppealCanceled();

void onBookClicked(int seats);

void onCancelReasonApproved(String reasonId);

void onCancelReasonDismissed();

void onBookingFinished();

void onPaymentProcessingConfirmed();

void onPaymentProcessingDismissed();

void onAvatarAppealConfirmed();

void onAvatarAppealCanceled();

void onAddAvatarConfirmed();

void onAddAvatarDismissed();

void onPaymentAppealConfirmed();

void onPaymentAppealCanceled();

void onMaskedPhoneConfirmed();

void onServiceClosedWarningAccepted();

void onCarClicked();

void onComplainClicked(String source);

void onSearchNewRouteClicked();

void onWatchersPlateShown();

void onConnectClicked();

void onFollowClicked();

void onUnfollowClicked();

/**
 * The id is the route point (location) whose meet point the passenger asks the driver to set.
 */
void showRideId(long locationId);

void onSupportClicked();

void onDriverInfoClicked();

void onLicenceClicked();

void onPaymentAppealClicked();

void onInsuranceClicked();

void onLeaveReviewClicked();

void onAskPhotoClicked();

void onShareClicked();

void onAskPassportClicked();

void onPassportInfoClicked();

void addContact(SocialItem contact);

}
