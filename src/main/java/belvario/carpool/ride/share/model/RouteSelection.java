package belvario.carpool.ride.share.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Not Gson-mapped: it has no annotations and is filled through setters. The lists start empty, but
 * the setters store the given reference, so null can be set.
 */
public class RouteSelection {

    private List<Trip2> departureTrips = new ArrayList<>();

    private List<Trip2> returnTrips = new ArrayList<>();

    private UserRoles selectedRoute;

    public void setDepartureTrips(List<Trip2> departureTrips) {
        this.departureTrips = departureTrips;
    }

    public void setReturnTrips(List<Trip2> returnTrips) {
        this.returnTrips = returnTrips;
    }

    public void setSelectedRoute(UserRoles selectedRoute) {
        this.selectedRoute = selectedRoute;
    }

    public UserRoles getSelectedRoute() {
        return selectedRoute;
    }

    public List<Trip2> getDepartureTrips() {
        return departureTrips;
    }

    public List<Trip2> getReturnTrips() {
        return returnTrips;
    }
}
