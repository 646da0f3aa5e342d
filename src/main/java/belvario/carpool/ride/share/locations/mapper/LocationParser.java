/*
 * Deserializes JSON objects into LocationDto values with Gson, either as one location or as a
 * paged list. For a list, the JSON is bound to a private envelope that reads the "Locations" array
 * plus the paging data inherited from PagedResponse, and both are wrapped in a ListResult.
 */
package belvario.carpool.ride.share.locations.mapper;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.locations.model.LocationDto;
import belvario.carpool.ride.share.api.PagedResponse;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class LocationParser implements ResponseParser {
    private final com.google.gson.Gson gson;

    private static class LocationsEnvelope extends PagedResponse {
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("Locations")
        private final List<LocationDto> locations;

        private LocationsEnvelope() {
            // Gson calls this no-argument constructor, so a response without a "Locations" key
            // yields an empty list rather than null.
            locations = new ArrayList();
        }

        List<LocationDto> getLocations() {
            return locations;
        }
    }

    public LocationParser() {
        gson = new com.google.gson.Gson();
    }

    @Override
    public Object parse(JsonObject jsonElement) {
        return parseLocation(jsonElement);
    }

    @Override
    public ListResult<LocationDto> parseResult(JsonObject jsonElement) {
        // The JsonObject is written back to text and parsed again, so each call does a full
        // serialize and parse round trip.
        LocationsEnvelope locationsEnvelope = gson.fromJson(jsonElement.toString(), LocationsEnvelope.class);
        return new ListResult<>(locationsEnvelope.getLocations(), locationsEnvelope.getPaging());
    }

    public LocationDto parseLocation(JsonObject jsonElement) {
        return gson.fromJson(jsonElement.toString(), LocationDto.class);
    }
}
