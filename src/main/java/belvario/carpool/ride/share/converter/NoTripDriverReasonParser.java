/*
 * Reads the driver no-trip reasons from a body shaped as {"Reasons": {"no_trip_driver": [...]}}
 * and returns them as a ListResult of LabeledText without paging. Gson fills the outer
 * ReasonsHolder first and then the nested NoTripDriverReasons. parse forwards to parseReason.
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

public class NoTripDriverReasonParser implements ResponseParser {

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
        // If "Reasons" is absent or null, getReasons() returns null and this line throws
        // NullPointerException. If only "no_trip_driver" is missing, a null list goes to
        // ListResult instead.
        return new ListResult<>(holder.getReasons().getNoTripDriverReasons());
    }

    private class ReasonsHolder {
        @Expose
        @SerializedName("Reasons")
        private NoTripDriverReasons reasons;

        public NoTripDriverReasons getReasons() {
            return reasons;
        }
    }

    private static class NoTripDriverReasons {
        @Expose
        @SerializedName("no_trip_driver")
        List<LabeledText> noTripDriverReasons;

        public List<LabeledText> getNoTripDriverReasons() {
            return noTripDriverReasons;
        }
    }
}
