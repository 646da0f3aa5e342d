package belvario.carpool.ride.share.locations.mapper;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.locations.model.LocationsResponse;

import com.google.gson.m;

/**
 * Reads a complete LocationsResponse from a JSON element. parseResult is not supported, so callers
 * must use parse or parseResponse.
 */
public class LocationsResponseParser implements ResponseParser {
    private final com.google.gson.e gson;

    public LocationsResponseParser() {
        gson = new com.google.gson.e();
    }

    @Override
    public Object parse(m jsonElement) {
        return parseResponse(jsonElement);
    }

    @Override
    public ListResult<LocationsResponse> parseResult(m jsonElement) {
        throw new UnsupportedOperationException();
    }

    public LocationsResponse parseResponse(m jsonElement) {
        // The element is turned back into a string and read into LocationsResponse.
        return gson.b(jsonElement.toString(), LocationsResponse.class);
    }
}
