/*
 * Converts a whole JSON object straight into a ProfileFieldSet with Gson, with no wrapper key, by
 * serializing it to text first.
 */
package belvario.carpool.ride.share.mapper.response;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.profile.model.ProfileFieldSet;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class ResponseJsonConverter implements ResponseParser {
    private final Gson gson = new Gson();

    @Override
    public Object parse(JsonObject json) {
        return parseResponse(json);
    }

    /**
     * List parsing is refused with IllegalStateException, not the UnsupportedOperationException
     * that ProfileJsonConverter uses.
     */
    @Override
    public ListResult<ProfileFieldSet> parseResult(JsonObject json) {
        throw new IllegalStateException("can not transform list");
    }

    public ProfileFieldSet parseResponse(JsonObject json) {
        return gson.fromJson(json.toString(), ProfileFieldSet.class);
    }
}
