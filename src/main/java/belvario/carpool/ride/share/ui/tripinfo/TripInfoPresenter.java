package belvario.carpool.ride.share.ui.tripinfo;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.TripAction;
import belvario.carpool.ride.share.services.remoteconfig.RatePassConfig;
import belvario.carpool.ride.share.ui.comments.model.Comment;
import belvario.carpool.ride.share.ui.mytrips.model.PassengerItem;
import belvario.carpool.ride.share.ui.tripinfo.model.TripPermissions;
import belvario.carpool.ride.share.ui.tripinfo.model.TripTag;
import belvario.carpool.ride.share.ui.tripinfo.model.TripTagFilter;
import belvario.carpool.ride.share.ui.widgets.CarsEmptyView;
import belvario.carpool.ride.share.ui.widgets.viewmodel.CarEmptyViewModel;
import belvario.carpool.ride.share.ui.widgets.viewmodel.CarViewModel;
import belvario.carpool.ride.share.ui.widgets.viewmodel.TripPointViewModel;

import java.util.List;

/**
 * Presenter for the trip info screen; it drives a TripInfoView and receives its user events.
 */
interface TripInfoPresenter extends Lifecycle {

    /**
     * View side of the trip info screen; implemented by AbstractTripInfoFragment.
     */
    interface TripInfoView {

        /**
         * Passes the empty state status to the cars view.
         *
         * @param status specifies cars screen status
         */
        void setCarsEmptyStatus(CarsEmptyView.Status status);

        void showTripDetails(TripPermissions trip);

        /**
         * Sets up the passenger list; call before showing passengers or changing their visibility.
         */
        void setPassengerData(RatePassConfig ratePassConfig);

        /**
         * Sets up the trip info cars
         *
         * @param emptyPlate empty view model of the car
         * @param emptyPhoto empty photo view model
         *
         */
        void showCars(CarEmptyViewModel emptyPlate, CarEmptyViewModel emptyPhoto);

        void showCarItem(CarViewModel item);

        void showCommentsEmpty();

        void showNoComments();

        /**
         * Show booking that is already finished
         */
        void showTripFinished();

        /**
         * Hides the trip content and shows the blocked layout.
         */
        void showContent();

        void showLoadingState();

        void hideLoadingState();

        void showLoadingDialog();

        void hideLoadingDialog();

        void setShareTargets(List<String> shareTargets);

        void showPassengers(List<PassengerItem> items);

        void setProgressVisible(boolean progressVisible);

        void showTags(List<TripTag> tags);

        void showComments(List<Comment> comments);

        void showRestrictions(List<String> tripMessages);

        void setTripDate(long tripDate);

        void setupToolbar(long departureTime);

        void setPriceVisible(boolean visible);

        void setPassengersVisible(boolean visible);

        void setTagsVisible(boolean visible);

        void setOpenCommentsVisible(boolean visible);

        void setAddCommentVisible(boolean visible);

        void setShareEnabled(boolean shareEnabled);

        void setUnoptimalHintVisible(boolean visible);

        void setInstantBookingVisible(boolean visible);

        void setLicenceVerifiedVisible(boolean visible);

        void setPassportVerifiedVisible(boolean visible);

        void setSocialVerifiedVisible(boolean visible);

        void setVerifiedEnabled(boolean verifiedEnabled);

        void setMapRouteVisible(boolean visible);

        void copyText(String text);

        /**
         * Sets the available seats label.
         * Number of seats is passed as an argument.
         *
         * @param availableSeats number of available seats for the trip.
         */
        void setAvailableSeats(int availableSeats);

        void setDistance(String distance);

        /** Shows contact dialog to phone number. */
        void showMessageDialog(String phone);

        /**
         * Shows the baggage type together with its description.
         *
         * @param baggage index into the baggage type arrays
         */
        void setBaggageType(int baggage);

        void setCommentsTitle(int commentsCount);

        void setTripPoints(List<TripPointViewModel> points);
    }

    void onPassengerProfileOpened(RideSearchParams item);

    /**
     * Called with the action from the fragment arguments before the presenter's onCreate.
     */
    void setTripAction(TripAction tripAction);

    /**
     * Receives the contact filter built from a passenger's phone and emails.
     */
    void applyFilter(TripTagFilter filter);

    void onMapRouteClicked();

    void onCommentsClicked();

    void onAddCommentClicked();

    void onShareClicked();

    void onCarClicked();

    void onPassengerProfileClosed();

    /**
     * Only the request id is passed; review status and blocked flags stay in the view.
     */
    void onReviewClicked(long requestId);

    /**
     * Handle the event when a passenger is selected.
     *
     * @param userId specifies the user id
     */
    void onPassengerSelected(long userId);

    /**
     * Notifies the point on the route is selected.
     *
     * @param address the address of route point
     *
     */
    void onAddressSelected(String address);

    /**
     * fromId and toId are -1 when the fragment arguments do not hold them.
     */
    void loadTripData(long tripId, long fromId, long toId);
}
