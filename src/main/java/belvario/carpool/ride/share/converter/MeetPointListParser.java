/*
 * Reads meet-point JSON with Gson. A single object becomes a Suggestion, and a body with a
 * "MeetPoints" array becomes a ListResult of Suggestion with no paging. parse forwards to
 * parseMeetPoint.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.model.Suggestion;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class MeetPointListParser implements ResponseParser {

    private final Gson gson = new Gson();

    public

    Suggestion parseMeetPoint(JsonObject body) {
        return gson.fromJson(body, Suggestion.class);
    }

    @Override
    public Object parse(JsonObject body) {
        return parseMeetPoint(body);
    }

    @Override
    public ListResult<Suggestion> parseResult(JsonObject body) {
        MeetPointsPayload meetPoints = gson.fromJson(body, MeetPointsPayload.class);
        // The second argument is null because this payload carries no paging fields.
        return new ListResult<>(meetPoints.getMeetPoints(), null);
    }

    private static class MeetPointsPayload {
        @Expose
        @SerializedName("MeetPoints")
        private final List<Suggestion> meetPoints = new ArrayList<>();

        List<Suggestion> getMeetPoints() {
            return meetPoints;
        }
    }
}
