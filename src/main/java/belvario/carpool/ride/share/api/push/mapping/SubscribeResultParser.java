/*
 * Reads a JSON object into a SubscribeResponse with a Gson instance kept for the parser's life.
 * parse delegates to parseSubscribeResponse, and parseResult always throws
 * UnsupportedOperationException.
 */
package belvario.carpool.ride.share.api.push.mapping;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.api.push.response.SubscribeResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class SubscribeResultParser implements ResponseParser {

    private final Gson gson;

    public SubscribeResultParser() {
        this.gson = new Gson();
    }

    @Override
    public Object parse(JsonObject json) {
        return parseSubscribeResponse(json);
    }

    @Override
    public ListResult<SubscribeResponse> parseResult(JsonObject json) {
        throw new UnsupportedOperationException();
    }

    public SubscribeResponse parseSubscribeResponse(JsonObject json) {
        // Gson fills only the ack and open fields; keys missing from the JSON leave those fields
        // null.
        return gson.fromJson(json, SubscribeResponse.class);
    }
}
