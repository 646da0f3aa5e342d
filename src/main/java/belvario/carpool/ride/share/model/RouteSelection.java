/*
 * Holds choices made for a route: the departure and return trip lists and the selected roles. It
 * has no Gson annotations. Both lists start empty, so getters return a non-null list until a
 * setter passes null, and each setter stores the list it is given rather than a copy.
 */
package belvario.carpool.ride.share.model;

import java.util.ArrayList;
import java.util.List;

public class RouteSelection {

    private List<TripDto> departureTrips = new ArrayList<>();

    private List<TripDto> returnTrips = new ArrayList<>();

    private UserRoles selectedRoute;

    public void setDepartureTrips(List<TripDto> departureTrips) {
        this.departureTrips = departureTrips;
    }

    public void setReturnTrips(List<TripDto> returnTrips) {
        this.returnTrips = returnTrips;
    }

    public void setSelectedRoute(UserRoles selectedRoute) {
        this.selectedRoute = selectedRoute;
    }

    public UserRoles getSelectedRoute() {
        return selectedRoute;
    }

    public List<TripDto> getDepartureTrips() {
        return departureTrips;
    }

    public List<TripDto> getReturnTrips() {
        return returnTrips;
    }
}
