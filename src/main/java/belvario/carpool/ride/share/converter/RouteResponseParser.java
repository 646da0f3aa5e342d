/*
 * Reads route JSON with Gson. A single object becomes a RouteSummary, and a paged body's "List"
 * array together with its paging data becomes a ListResult. Unlike the other list parsers here, it
 * passes the paging on.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.model.RouteSummary;
import belvario.carpool.ride.share.api.PagedResponse;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class RouteResponseParser implements ResponseParser {

    private final Gson gson = new Gson();

    public
    RouteSummary parseRoutes(JsonObject body) {
        // The JsonObject is serialized to a string and then parsed again, instead of being read
        // directly as a tree.
        return gson.fromJson(body.toString(), RouteSummary.class);
    }

    @Override
    public Object parse(JsonObject body) {
        return parseRoutes(body);
    }

    @Override
    public ListResult<RouteSummary> parseResult(JsonObject body) {
        RouteListPayload payload = gson.fromJson(body.toString(), RouteListPayload.class);
        // The paging comes from the PagedResponse base class, so the caller can ask for further
        // pages.
        return new ListResult<>(payload.getRoutes(), payload.getPaging());
    }

    private static class RouteListPayload extends PagedResponse {
        @Expose
        @SerializedName("List")
        private List<RouteSummary> routes = new ArrayList<>();

        public List<RouteSummary> getRoutes() {
            return routes;
        }
    }
}
