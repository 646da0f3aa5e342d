/*
 * Reads a JSON object into a TokenRequest with a Gson instance kept for the client's life. parse
 * delegates to parseToken, and parseResult throws UnsupportedOperationException on every call.
 */
package belvario.carpool.ride.share.api.auth.mapping;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.api.auth.request.TokenRequest;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class TokenApiClient implements ResponseParser {

    private final Gson gson;

    public TokenApiClient() {
        this.gson = new Gson();
    }


    @Override
    public Object parse(JsonObject json){
        return parseToken(json);
    }

    @Override
    public ListResult<TokenRequest> parseResult(JsonObject json) {
        throw new UnsupportedOperationException();
    }

    public TokenRequest parseToken(JsonObject body) {
        // The object is turned into a string and read again, so Gson fills the TokenRequest fields
        // from the keys Token, UserId, InspectionId and ApplicantId.
        return gson.fromJson(body.toString(), TokenRequest.class);
    }
}
