/*
 * Parses viewer data from JSON. parse reads a single object as one UserVisit. parseResult reads
 * the array under the "Viewers" key through a private wrapper and returns it as a ListResult.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.model.UserVisit;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewersParser implements ResponseParser {

    private final Gson gson;

    public ViewersParser() {
        this.gson = new Gson();
    }

    public UserVisit parseViewers(com.google.gson.JsonObject data) {
        // The object is converted to JSON text before Gson maps it onto UserVisit.
        return this.gson.fromJson(data.toString(), UserVisit.class);
    }

    @Override
    public Object parse(com.google.gson.JsonObject input) {
        return parseViewers(input);
    }

    /**
     * Mirrors the list response envelope so Gson can find the array under "Viewers".
     */
    private class ViewersResponse {
        @Expose @SerializedName("Viewers") private List<UserVisit> viewers;

        public List<UserVisit> getViewers() {
            return viewers;
        }
    }

    @Override
    public ListResult<UserVisit> parseResult(com.google.gson.JsonObject input) {
        ViewersResponse response = this.gson.fromJson(input, ViewersResponse.class);
        // The list stays null when "Viewers" is missing and is passed on as is, with null as the
        // second ListResult argument.
        return new ListResult<UserVisit>(response.getViewers(), null);
    }
}
