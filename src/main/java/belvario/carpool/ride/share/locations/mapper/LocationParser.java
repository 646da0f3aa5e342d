package belvario.carpool.ride.share.locations.mapper;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.locations.model.LocationDto;
import belvario.carpool.ride.share.api2.PagedResponse;

import com.google.gson.m;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a single LocationDto, or a paged envelope of them into a ListResult with its paging.
 */
public class LocationParser implements ResponseParser {
    private final com.google.gson.e gson;

    /**
     * Only the "Locations" array is read here. The list starts empty, and paging comes from
     * PagedResponse.
     */
    private static class LocationsEnvelope extends PagedResponse {
        @com.google.gson.a.a_2
        @com.google.gson.a.c("Locations")
        private final List<LocationDto> locations;

        private LocationsEnvelope() {
            locations = new ArrayList();
        }

        List<LocationDto> getLocations() {
            return locations;
        }
    }

    public LocationParser() {
        gson = new com.google.gson.e();
    }

    @Override
    public Object parse(m jsonElement) {
        return parseLocation(jsonElement);
    }

    @Override
    public ListResult<LocationDto> parseResult(m jsonElement) {
        LocationsEnvelope locationsEnvelope = gson.b(jsonElement.toString(), LocationsEnvelope.class);
        // Paging is read through the inherited PagedResponse getter.
        return new ListResult<>(locationsEnvelope.getLocations(), locationsEnvelope.getPaging());
    }

    public LocationDto parseLocation(m jsonElement) {
        return gson.b(jsonElement.toString(), LocationDto.class);
    }
}
