package belvario.carpool.ride.share.api;

import belvario.carpool.ride.share.net.error.ErrorResponse;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The envelope every API call answers with: {"Result": {...}} on success, {"Error": {"Code",
 * "Message", "IsImportant"}} on failure. Callers parse the result object themselves; a paged result
 * carries its "Paging" object inside "Result".
 */
public class AuthResponse {

    @Expose
    @SerializedName("Result")
    private JsonObject result;

    @Expose
    @SerializedName("Error")
    private ErrorResponse error;

    /**
     * An answer without a "Result" member gives an empty object rather than null.
     */
    public JsonObject getResult() {
        return result != null ? result : new JsonObject();
    }

    public ErrorResponse getError() {
        return error;
    }
}
