/*
 * Reads the reasons a driver can give for removing a passenger, from a body shaped as {"Reasons":
 * {"passenger_removed_by_driver": [...]}}. It returns them as a ListResult of LabeledText without
 * paging. Gson fills the outer holder and the nested list object in one pass, and parse forwards
 * to parseReason.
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

public class PassengerRemovedReasonParser implements ResponseParser {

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
        // When "Reasons" is absent or null, the chained getter call throws NullPointerException.
        // When "passenger_removed_by_driver" is missing, the ListResult receives a null list.
        return new ListResult<>(holder.getReasons().getPassengerRemovedReasons());
    }

    private class ReasonsHolder {
        @Expose
        @SerializedName("Reasons")
        private PassengerRemovedReasons reasons;

        public PassengerRemovedReasons getReasons() {
            return reasons;
        }
    }

    private static class PassengerRemovedReasons {
        @Expose
        @SerializedName("passenger_removed_by_driver")
        List<LabeledText> passengerRemovedReasons;

        public List<LabeledText> getPassengerRemovedReasons() {
            return passengerRemovedReasons;
        }
    }
}
