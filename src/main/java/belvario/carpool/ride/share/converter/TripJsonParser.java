/*
 * Parses a JsonObject into one TripsPage with Gson by writing it to text and reading it back; list
 * parsing is not offered, because parseResult always throws UnsupportedOperationException.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.model.TripsPage;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class TripJsonParser implements ResponseParser {
    private final Gson gson;

    public TripJsonParser() {
        this.gson = new Gson();
    }

    public TripsPage parseTrip(JsonObject src) {
        return this.gson.fromJson(src.toString(), TripsPage.class);
    }

    @Override
    public Object parse(JsonObject src) {
        return parseTrip(src);
    }

    @Override
    public ListResult<TripsPage> parseResult(JsonObject src) {
        throw new UnsupportedOperationException();
    }
}
