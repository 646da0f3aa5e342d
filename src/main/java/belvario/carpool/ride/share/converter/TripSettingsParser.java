/*
 * Deserializes a JSON object into a RideSettingsWrapper through Gson. parse delegates to
 * parseTripSettings, and parseResult throws UnsupportedOperationException, so only single settings
 * objects are parsed.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.model.RideSettingsWrapper;
import com.google.gson.Gson;

/**
 * Конвертер настроек трипов
 */
public class TripSettingsParser implements ResponseParser {

    private final Gson gson;

    public TripSettingsParser() {
        this.gson = new Gson();
    }

    public RideSettingsWrapper parseTripSettings(com.google.gson.JsonObject data) {
        // The JsonObject is written out as JSON text first, and Gson then parses that text into
        // the wrapper.
        return gson.fromJson(data.toString(), RideSettingsWrapper.class);
    }

    @Override
    public Object parse(com.google.gson.JsonObject input) {
        return parseTripSettings(input);
    }

    @Override
    public ListResult<RideSettingsWrapper> parseResult(com.google.gson.JsonObject input) {
        throw new UnsupportedOperationException();
    }
}
