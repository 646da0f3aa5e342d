/*
 * Parses JSON responses into RouteRequest objects with one Gson instance, as either a single
 * object or a paged list. The list form reads the Searches array and the paging data inherited
 * from PagedResponse through the private RouteListResponse shape, and returns both as a
 * ListResult.
 */
package belvario.carpool.ride.share.trip.route.mapper;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.api.PagedResponse;
import belvario.carpool.ride.share.trip.route.model.RouteRequest;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import java.util.List;

public class RouteResponseParser implements ResponseParser {
    private final Gson gson = new Gson();

    @Override
    public RouteRequest parse(JsonObject response) {
        return parseRequest(response);
    }

    @Override
    public ListResult<RouteRequest> parseResult(JsonObject response) {
        final RouteListResponse parsedResult = gson.fromJson(response, RouteListResponse.class);
        return new ListResult<>(parsedResult.getSearches(), parsedResult.getPaging());
    }

    public RouteRequest parseRequest(JsonObject json) {
        // Turns the JsonObject back into a string before parsing, while parseResult hands the tree
        // to Gson directly.
        return gson.fromJson(json.toString(), RouteRequest.class);
    }

    private class RouteListResponse extends PagedResponse {

        @Expose
        @SerializedName("Searches")
        private List<RouteRequest> searches;

        /**
         * Null when the response has no Searches field, because Gson leaves absent fields unset.
         */
        List<RouteRequest> getSearches() {
            return searches;
        }
    }
}
