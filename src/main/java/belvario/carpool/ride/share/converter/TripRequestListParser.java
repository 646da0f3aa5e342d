/*
 * Reads trip request JSON with Gson. A single object becomes a Trip, and a body with a "Requests"
 * array becomes a ListResult of Trip with no paging. parse forwards to parseTripRequest.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.model.Trip;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class TripRequestListParser implements ResponseParser {

    private final Gson gson = new Gson();

    public
    Trip parseTripRequest(JsonObject body) {
        return gson.fromJson(body, Trip.class);
    }

    @Override
    public Object parse(JsonObject body) {
        return parseTripRequest(body);
    }

    @Override
    public ListResult<Trip> parseResult(JsonObject body) {
        TripRequestListPayload trips = gson.fromJson(body, TripRequestListPayload.class);
        // The second argument is null because this payload carries no paging fields.
        return new ListResult<>(trips.getRequests(), null);
    }

    private static class TripRequestListPayload {
        @Expose
        @SerializedName("Requests")
        private final List<Trip> requests = new ArrayList<>();

        List<Trip> getRequests() {
            return requests;
        }
    }
}
