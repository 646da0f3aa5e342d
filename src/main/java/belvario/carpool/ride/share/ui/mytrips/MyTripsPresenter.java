/*
 * Contract between the my-trips list screen and its presenter: the fragment reports lifecycle
 * events, paging callbacks and row clicks through these methods, and the presenter drives the
 * screen only through MyTripsView.
 */
package belvario.carpool.ride.share.ui.mytrips;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.paging.PageListener;
import belvario.carpool.ride.share.ui.mytrips.model.TripCriteria;
import belvario.carpool.ride.share.ui.mytrips.model.TripSummary;

import java.util.List;

public interface MyTripsPresenter extends PageListener, Lifecycle {

    void onAuthClicked();

    void onTripToggled(long id, boolean cancel);

    void onTripSelected(TripSummary trip);

    /**
     * Overloaded with the long-based onTripRated below; the type of the third argument decides
     * which one runs.
     */
    void onTripRated(long id, long xid, boolean review);

    void onTripArchived(long tripId, boolean request);

    void onTripRepeated(long id, boolean repeat);

    void onWarningsReceived(String driver, List<String> phones);

    void onPause();

    void onResume();

    void onRepeatTripConfirmed();

    void onRepeatTripCancelled();

    void onTripRated(long id, long xid, long requestId);

    /**
     * Screen operations the presenter may call: loading indicators, empty states, the trip list
     * and one-time dialogs.
     */
    interface MyTripsView {

        void showLoading();

        void setListRefreshing();

        void hideLoading();

        void showEmptyState();

        void scrollToTop();

        void showEmptyStateWithAuth();

        void showWarnings(String phone, List<String> phones);

        void showTrips(List<TripSummary> trips, int selectedIndex);

        void showRepeatTripDialog(long tripId);

        void showShareTrip(TripCriteria criteria);

    }

}
