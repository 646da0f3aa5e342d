package belvario.carpool.ride.share.ui.locations;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.ui.widgets.EmptyView;

import java.util.List;

/**
 * The location picker: what LocationsActivity asks of LocationsPresenter, and what the presenter
 * asks of the screen. Lifecycle callbacks reach the presenter through PresenterLifecycle.
 */
public interface LocationsContract extends Lifecycle {

    /**
     * What the presenter may ask of the picker screen.
     */
    interface LocationsView {

        void displayLoading();

        void hideLoading();

        void hideContent();

        /**
         * Shows or hides the "use my location" row, labelled with title.
         */
        void setTitle(boolean visible, String title);

        void showSearch();

        void setNearby(boolean nearby);

        void showLocations(List<Location> locations);

        void showList();

        void showEmpty();

        void showError(EmptyView.Type type);

        void removeLocation(long id);

        /**
         * Hands the picked location id back to the caller and closes the screen.
         */
        void returnLocation(long id);
    }

    /**
     * The ids of the two ends of the route; -1 for the end not chosen yet.
     */
    void setCoordinates(long latitude, long longitude);

    /**
     * Resolves the user's current location and returns it as the picked one.
     */
    void loadInitialData();

    /**
     * Cancels a running current-location request.
     */
    void unsubscribe();

    void onLocationRemoved(long id);

    /**
     * An empty query shows the suggestions for the route instead of search results.
     */
    void setQuery(String query);

    /**
     * Opens the form that asks for a missing city, its URL built with the parameter key=value.
     */
    void addCity(String country, String state, String cityName);
}
