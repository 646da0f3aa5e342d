/*
 * Declares the contract between the events list screen and the object that drives it.
 * EventsNavigator takes the user actions and callbacks the screen passes on, and the nested
 * EventsView lists what that object can ask the screen to show, track or open. The injector in
 * this package stores an EventsNavigator in EventsListFragment's presenter field, which lets the
 * fragment call these methods.
 */
package belvario.carpool.ride.share.ui.events;

import belvario.carpool.ride.share.domain.DocumentVerification;
import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.paging.PageListener;
import belvario.carpool.ride.share.ui.events.binding.EventData;
import belvario.carpool.ride.share.ui.widgets.EmptyView;

import java.util.List;

/**
 * This is the presenter contract. It is also a PageListener for the list's paging scroll listener
 * and a Lifecycle driven by PresenterLifecycle.
 */
public interface EventsNavigator extends PageListener, Lifecycle {

    /**
     * requestId comes before tripId here, but acceptPassenger takes tripId first, so check the
     * argument order at each call site.
     */
    void declinePassenger(long requestId, long tripId);

    void openBooking(long userId, long requestId);

    void shareWithFriends(TripRecord trip);

    void addCar(TripRecord trip);

    void addCarPhoto(TripRecord trip);

    void openOnlinePaymentSuggest(TripRecord trip);

    void openAddTripPoint(TripRecord trip, Location location);

    void sendRequestMessage(TripRecord trip, long userId);

    void onBankCardBound();

    void addProfileInfo();

    void addProfilePhoto();

    void openCorrection();

    void onLoadProfile();

    void onLikeYes();

    void onLikeNo();

    void onConfirmAccepted();

    void onConfirmDeclined();

    void onAuthorizeDone();

    void onAuthorizeDeclined();

    void onAuthButtonClicked();

    void rateAppPositive();

    void rateAppNegative();

    /**
     * The parameters match showReviewInfoDialog, so the values can be passed straight through.
     * Event.ReviewStatus and ReviewInfo.ReviewStatus are separate types and cannot be swapped.
     */
    void reviewFeedback(Review review, Event.ReviewStatus eventStatus, ReviewInfo.ReviewStatus status, String text);

    void openReviewCorrection(long reviewId, ReviewInfo.ReviewStatus leaveReview);

    /**
     * position is a long here, while reportVisibleRange and restoreScrollPosition use int
     * positions.
     */
    void acceptPassenger(long tripId, long eventId, long position, boolean canPrior);

    void contactPassengers(List<String> tags);

    /**
     * Both bounds are ints, the same types that EventsView.notifyItemsRangeChanged takes.
     */
    void reportVisibleRange(int start, int end);

    void openProfile(long id);

    void denyProfile(long profiledId);

    void giveFeedback(long userId);

    void openEvent(long tripId);

    void acceptProfile(long profileId);

    void rejectProfile(long profileId);

    void approveProfile(long profileId);

    /**
     * All four parameters are long, so swapped arguments still compile; keep the fromId, toId,
     * from, to order.
     */
    void openCreateTrip(long fromId, long toId, long from, long to);

    /**
     * openTrip is overloaded, and the compiler picks this version for a DeepLink argument and the
     * three-long version for ids.
     */
    void openTrip(DeepLink deepLink);

    void loadEvent(Event event);

    void restoreScrollPosition(int lastVisiblePosition);

    void onPointsChanged(int completedPoints);

    /**
     * openTripStatus, searchTrips and the long-based openTrip share the same (id, otherId,
     * locationId) shape, so a call can switch between them without changing its arguments.
     */
    void openTripStatus(long id, long otherId, long locationId);

    void searchTrips(long id, long otherId, long locationId);

    void openTrip(long id, long otherId, long locationId);

    void open(Screen action);

    void openAddCarAvatar(RideSearchParams rideSearchParams);

    /**
     * As a member of an interface, EventsView is implicitly public and static, so it can be
     * implemented without an EventsNavigator instance.
     */
    interface EventsView {

        void openFeedbackPage(String link, String title);

        void showReviewInfoDialog(Review item, Event.ReviewStatus reviewStatus,
                                  ReviewInfo.ReviewStatus status, String text);

        /**
         * AppRateState has no import, so it must be a type in this same package.
         */
        void showAppRatePrompt(AppRateState rateState);

        void dismissAllDialogs();

        void showLoadingState();

        void showAdapterLoadingState();

        void hideLoadingState();

        void showUnauthorizedState();

        void scrollListToTop();

        void showRateDialogs();

        void showFeedbackDialogs();

        void trackCancelView();

        void trackAcceptView();

        void trackDeclineView();

        void trackCompleteView();

        void trackRateView();

        void trackReportView();

        void trackShareView();

        void openAppSettings();

        void confirmAuthorizedState();

        void showDeclineDialogs();

        void showUnauthorizedMessage();

        void showVerificationDialog(DocumentVerification verification);

        /**
         * The Type enum comes from the widgets package's EmptyView, not from this package.
         */
        void showEmptyState(EmptyView.Type eventsData);

        void setFilterTagList(List<String> tags);

        void notifyItemsRangeChanged(int startIndex, int endIndex);

        void showEventList(List<EventData> items);

        void appendEventList(List<EventData> items);

        void openBankCardBindScreen(String extra, long profileId);

        void showConfirmDialogs(boolean isPoolRequest, long tripId);

        void showAddBankCardDialogs(long tripId);

        void openExternalLink(String link);

        void onEventCountUpdated(int eventsCount);
    }
}
