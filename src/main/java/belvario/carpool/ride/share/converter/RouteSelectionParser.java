/*
 * Parses a trips answer into a RouteSelection, as the single-object ResponseParser for that model.
 * Gson reads the JSON into the private TripsResponse and TripsByRole holders through their
 * SerializedName names. parseTrips then copies the two role lists and the history onto a new
 * RouteSelection, and parse() is the interface entry point to it.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.model.RouteSelection;
import belvario.carpool.ride.share.model.TripDto;
import belvario.carpool.ride.share.model.UserRoles;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteSelectionParser implements ResponseParser {

    private final Gson gson;

    public RouteSelectionParser() {
        this.gson = new Gson();
    }

    /**
     * Reads "History" and "Trips" from the response. A response without "Trips" throws
     * NullPointerException. Missing role lists or history are passed on as null.
     */
    public RouteSelection parseTrips(com.google.gson.JsonObject response) {
        // Fields missing from the JSON stay null in the holders; Gson fills these private classes
        // without setters or constructors.
        TripsResponse tripsResponse = this.gson.fromJson(response, TripsResponse.class);
        RouteSelection result = new RouteSelection();
        // The driver list is set as the return trips and the passenger list as the departure
        // trips; History is passed on as the selected route.
        result.setReturnTrips(tripsResponse.getTrips().getAsDriver());
        result.setDepartureTrips(tripsResponse.getTrips().getAsPassenger());
        result.setSelectedRoute(tripsResponse.getHistory());
        return result;
    }

    /**
     * Trip lists keyed by the user's role, under "AsPassenger" and "AsDriver".
     */
    private static class TripsByRole {
        @Expose @SerializedName("AsPassenger") private List<TripDto> asPassenger;
        @Expose @SerializedName("AsDriver") private List<TripDto> asDriver;

        public List<TripDto> getAsPassenger() {
            return asPassenger;
        }

        public List<TripDto> getAsDriver() {
            return asDriver;
        }
    }

    private static class TripsResponse {
        @Expose @SerializedName("History") private UserRoles history;
        @Expose @SerializedName("Trips") private TripsByRole trips;

        public UserRoles getHistory() {
            return history;
        }

        public TripsByRole getTrips() {
            return this.trips;
        }
    }

    @Override
    public Object parse(com.google.gson.JsonObject input) {
        // The declared return type is Object, so callers cast the result to RouteSelection.
        return parseTrips(input);
    }

    /**
     * Only one RouteSelection per response is supported; this always throws.
     */
    @Override
    public ListResult<RouteSelection> parseResult(com.google.gson.JsonObject input) {
        throw new UnsupportedOperationException();
    }
}
