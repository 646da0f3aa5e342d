/*
 * Binds a JsonObject to a LocationsResponse with Gson by writing it back to a string and parsing
 * that string. parse and parseResponse give the same result.
 */
package belvario.carpool.ride.share.locations.mapper;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.locations.model.LocationsResponse;

import com.google.gson.JsonObject;

public class LocationsResponseParser implements ResponseParser {
    private final com.google.gson.Gson gson;

    public LocationsResponseParser() {
        gson = new com.google.gson.Gson();
    }

    @Override
    public Object parse(JsonObject jsonElement) {
        return parseResponse(jsonElement);
    }

    @Override
    public ListResult<LocationsResponse> parseResult(JsonObject jsonElement) {
        // This parser offers no paged list form and always throws here, so callers must go through
        // parse or parseResponse.
        throw new UnsupportedOperationException();
    }

    public LocationsResponse parseResponse(JsonObject jsonElement) {
        return gson.fromJson(jsonElement.toString(), LocationsResponse.class);
    }
}
