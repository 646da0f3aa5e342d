/*
 * Deserializes a Gson JsonObject directly into a RedirectInfo using a Gson instance owned by the
 * parser. parse delegates to parseCoordinates, and parseResult throws
 * UnsupportedOperationException, so list responses cannot be parsed here.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.model.RedirectInfo;
import com.google.gson.Gson;

public class CoordinateParser implements ResponseParser {

    private final Gson gson;

    public CoordinateParser() {
        this.gson = new Gson();
    }

    @Override
    public Object parse(com.google.gson.JsonObject input) {
        return parseCoordinates(input);
    }

    @Override
    public ListResult<RedirectInfo> parseResult(com.google.gson.JsonObject input) {
        throw new UnsupportedOperationException();
    }

    public RedirectInfo parseCoordinates(com.google.gson.JsonObject response) {
        // Gson reads the tree as it is, without first turning it into text; JSON members with no
        // matching field are ignored.
        return this.gson.fromJson(response, RedirectInfo.class);
    }
}
