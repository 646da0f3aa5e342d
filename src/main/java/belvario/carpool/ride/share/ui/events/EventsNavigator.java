package belvario.carpool.ride.share.ui.events;

import belvario.carpool.ride.share.domain.DocumentVerification;
import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.base.Lifecycle2;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.paging.PageListener;
import belvario.carpool.ride.share.ui.events.binding.EventData;
import belvario.carpool.ride.share.ui.widgets.EmptyView;

import java.util.List;

/**
 * This is the presenter contract. It is also a PageListener for the list's paging scroll listener
 * and a Lifecycle2 driven by PresenterLifecycle.
 */
public interface EventsNavigator extends PageListener, Lifecycle2 {

    void confirmTripReview(long tripId, long reviewId);

    void cancelTripReview(long tripId, long reviewId);

    void acceptRequest(TripRecord trip);

    void declineRequest(TripRecord trip);

    void cancelRequest(TripRecord trip);

    void completeRequest(TripRecord trip);

    void shareLocation(TripRecord trip, Location location);

    void sendRequestMessage(TripRecord trip, long userId);

    void onBankCardBound();

    void onCreateTripRequested();

    void onShareRequested();

    void onRideStarted();

    void onRideEnded();

    void onPaymentRequested();

    void onReportRequested();

    void onConfirmAccepted();

    void onConfirmDeclined();

    void onAuthorizeDone();

    void onAuthorizeDeclined();

    void onAuthButtonClicked();

    void onLoadMoreRequested();

    void onRetryRequested();

    void submitReview(Review review, Event.ReviewStatus eventStatus, ReviewInfo.ReviewStatus status, String text);

    void updateReviewStatus(long reviewId, ReviewInfo.ReviewStatus leaveReview);

    void updateTrip(long rating, long communication, long states, boolean isPool);

    void setTags(List<String> tags);

    /**
     * Both values are read from the list's layout manager after layout, and only once scrolling is
     * idle or after a new list is shown.
     */
    void reportVisibleRange(int start, int end);

    void removeEvent(long id);

    void denyProfile(long profiledId);

    void onUserSelected(long userId);

    void onUserRemoved(long profileId);

    void acceptProfile(long profileId);

    void rejectProfile(long profileId);

    void approveProfile(long profileId);

    void updateEventStatus(long eventId, long id, long flags, long states);

    void onPaymentMethod(DeepLink deepLink);

    void loadEvent(Event event);

    /**
     * The fragment passes the value its scroll listener last recorded, which is 0 before any
     * scroll.
     */
    void restoreScrollPosition(int lastVisiblePosition);

    void onPointsChanged(int completedPoints);

    void onTripStarted(long id, long otherId, long locationId);

    void onTripEnded(long id, long otherId, long locationId);

    void onTripCancelled(long id, long otherId, long locationId);

    void onRatingChanged(Screen action);

    void onVehicleSelected(RideSearchParams rideSearchParams);

    /**
     * EventsFragment implements this view.
     */
    interface EventsView {

        void openFeedbackPage(String link, String title);

        void showReviewInfoDialog(Review item, Event.ReviewStatus reviewStatus,
                                  ReviewInfo.ReviewStatus status, String text);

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

        void showEmptyState(EmptyView.Type eventsData);

        void setFilterTagList(List<String> tags);

        /**
         * endIndex is inclusive. The fragment turns the pair into the count endIndex - startIndex
         * + 1.
         */
        void notifyItemsRangeChanged(int startIndex, int endIndex);

        void showEventList(List<EventData> items);

        void appendEventList(List<EventData> items);

        void openBankCardBindScreen(String extra, long profileId);

        void showConfirmDialogs(boolean isPoolRequest, long tripId);

        /**
         * The fragment stores this value in the dialog arguments under "extra_profile_id" and gets
         * it back in onProfileResult.
         */
        void showAddBankCardDialogs(long tripId);

        void openExternalLink(String link);

        /**
         * The fragment forwards the count to its host activity's onIndexSelected, and drops it
         * when there is no host.
         */
        void onEventCountUpdated(int eventsCount);
    }
}
