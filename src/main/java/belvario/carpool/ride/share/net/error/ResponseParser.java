/*
 * Pulls the error object out of a JSON response body by parsing the body into a wrapper that
 * extends PagedResponse and holds the Error field.
 */
package belvario.carpool.ride.share.net.error;

import belvario.carpool.ride.share.api.PagedResponse;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseParser {

    private final Gson gson;

    public ResponseParser() {
        gson = new Gson();
    }

    public ErrorResponse parseResponse(String responseBody) {
        ErrorResponseWrapper response = gson.fromJson(responseBody, ErrorResponseWrapper.class);
        
        // Gson returns null for an empty body, so the result is null both in that case and when
        // the JSON has no Error key.
        return response == null ? null : response.getError();
    }

    private static class ErrorResponseWrapper extends PagedResponse {

        @Expose @SerializedName("Error") private ErrorResponse error;

        ErrorResponse getError() {
            return error;
        }
    }
}
