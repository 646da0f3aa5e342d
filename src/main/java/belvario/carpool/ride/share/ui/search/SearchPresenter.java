/*
 * Defines the contract between the search screen's presenter and its view. The view reports user
 * actions, picked locations, dialog choices and the visible list range, and the presenter answers
 * through SearchView by rendering list items, scrolling, showing an alert or opening location
 * pickers and a date dialog.
 */
package belvario.carpool.ride.share.ui.search;

import java.util.List;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.ui.search.model.RouteEntry;
import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

public interface SearchPresenter extends Lifecycle {
    void openDatePicker();

    void onSearchCleared();

    void onPassengersChanged();

    void onFromChanged();

    void onFromSelected(RouteEntry item);

    void onVisibleRangeChanged(int firstVisibleItem, int itemCount);

    void onToSelected(RouteEntry item);

    void setFromLocation(long locationId);

    void setToLocation(long locationId);

    void setDialogChoice(long selection);

    void openLink(String insurance);

    void onResume();

    void onSearchClicked();

    void onSwap();

    /**
     * TripSearchFragment passes values read with Bundle.getLong, so absent keys arrive as 0.
     */
    void restoreSearch(long fromId, long toId, long date);

    interface SearchView {
        void showSameLocationsAlert();

        void scrollToTop();

        void showTrips(List<ListItem> listItems);

        void openFromPicker(long departure);

        void openToPicker(long destination);

        void showDialog(long now);
    }
}
