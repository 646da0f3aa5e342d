/*
 * Declares the two-way contract of the trips screen: the view reports user actions, menu events,
 * and pause and resume to the presenter, and the presenter answers through the nested TripsView.
 */
package belvario.carpool.ride.share.ui.trips;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.paging.PageListener;
import belvario.carpool.ride.share.ui.trips.model.TripViewModel;
import belvario.carpool.ride.share.ui.trips.model.TripsMenuViewModel;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

import java.util.List;

/**
 * Drives the trips screen. Paging callbacks come through PageListener, and lifecycle callbacks
 * come through Lifecycle.
 */
public interface TripsPresenter extends PageListener, Lifecycle {

    /**
     * Implemented by TripsFragment; the presenter uses these calls to switch between loading,
     * empty and content states and to show dialogs, toasts and menu changes.
     */
    interface TripsView {
        void showRoute(String departure, String arrival);

        void updateMenu(TripsMenuViewModel tripsMenuViewModel);

        void showEmptyView(EmptyView.Type type);

        void dismissSubscribeDialog();

        void showLoading();

        void hideProgress();

        void dismissDialog();

        void showContent();

        void showInvalidEmailToast();

        void back();

        /**
         * Items may mix trips with other ListItem kinds, which the fragment's adapter delegates
         * render.
         */
        void showItems(List<? extends ListItem> items);

        void showToast(String message);

        void showSubscribeDialog(String email);
    }

    /**
     * Click callbacks coming from the empty-search view and the options menu.
     */
    void onSearchLocationClicked();

    void onSearchDateClicked();

    void onSearchPassengersClicked();

    void onSubscribeClicked();

    void onSearchFiltersClicked();

    void onUnsubscribeClicked();

    void onRetryClicked();

    /**
     * Called once the options menu is inflated, the earliest point at which updateMenu takes
     * effect in TripsFragment.
     */
    void onMenuCreated();

    void onMenuShown();

    void onBackPressed();

    void onReloadRequested();

    void onTripClicked(TripViewModel trip);

    void onEmailEntered(String email);

    void onPause();

    void onResume();

}
