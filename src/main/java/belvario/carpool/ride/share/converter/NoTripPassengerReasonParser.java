/*
 * Reads the passenger no-trip reasons from a body shaped as {"Reasons": {"no_trip_passenger":
 * [...]}} and returns them as a ListResult of LabeledText without paging. Gson fills
 * ReasonsHolder, and that holder contains a NoTripPassengerReasons. parse forwards to parseReason.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.model.LabeledText;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import java.util.List;

public class NoTripPassengerReasonParser implements ResponseParser {

    private final Gson gson = new Gson();

    public
    LabeledText parseReason(JsonObject body) {
        return null;
    }

    @Override
    public Object parse(JsonObject body) {
        return parseReason(body);
    }

    @Override
    public ListResult<LabeledText> parseResult(JsonObject body) {
        ReasonsHolder holder = gson.fromJson(body, ReasonsHolder.class);
        // A body without a "Reasons" object makes getReasons() return null, so this line throws
        // NullPointerException. A missing "no_trip_passenger" array passes null into the
        // ListResult.
        return new ListResult<>(holder.getReasons().getNoTripPassengerReasons());
    }

    private class ReasonsHolder {
        @Expose
        @SerializedName("Reasons")
        private NoTripPassengerReasons reasons;

        public NoTripPassengerReasons getReasons() {
            return reasons;
        }
    }

    private static class NoTripPassengerReasons {
        @Expose
        @SerializedName("no_trip_passenger")
        List<LabeledText> noTripPassengerReasons;

        public List<LabeledText> getNoTripPassengerReasons() {
            return noTripPassengerReasons;
        }
    }
}
