/*
 * Deserializes a JSON object into a TripPair with Gson. parse delegates to parsePair, and
 * parseResult throws IllegalStateException, so only single objects are parsed.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.model.TripPair;
import com.google.gson.Gson;

public class PairParser implements ResponseParser {

    private final Gson gson;

    public PairParser() {
        this.gson = new Gson();
    }

    public TripPair parsePair(com.google.gson.JsonObject data) {
        // The JsonObject is first written out as JSON text, and Gson then parses that text into a
        // TripPair.
        return this.gson.fromJson(data.toString(), TripPair.class);
    }

    @Override
    public Object parse(com.google.gson.JsonObject input) {
        return parsePair(input);
    }

    @Override
    public ListResult<TripPair> parseResult(com.google.gson.JsonObject input) {
        throw new IllegalStateException();
    }
}
