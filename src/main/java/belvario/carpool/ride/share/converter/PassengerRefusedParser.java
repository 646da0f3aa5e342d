/*
 * Extracts the list of labeled texts stored under Reasons.passenger_refused_to_go in a JSON
 * response. parseResult deserializes the whole object into a two-level private wrapper and wraps
 * the inner list in a ListResult.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.model.LabeledText;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PassengerRefusedParser implements ResponseParser {

    private final Gson gson;

    public PassengerRefusedParser() {
        this.gson = new Gson();
    }

    public LabeledText parseReasons(com.google.gson.JsonObject response) {
        return null;
    }

    @Override
    public Object parse(com.google.gson.JsonObject input) {
        return parseReasons(input);
    }

    /**
     * Outer level of the envelope, holding the object found under the "Reasons" key.
     */
    private class PassengerReasonsWrapper {
        @Expose @SerializedName("Reasons") private PassengerRefusedReasons reasons;

        public PassengerRefusedReasons getReasons() {
            return reasons;
        }
    }

    private static class PassengerRefusedReasons {
        /**
         * The list under "passenger_refused_to_go" inside "Reasons"; it stays null when that key
         * is absent.
         */
        @Expose @SerializedName("passenger_refused_to_go") List<LabeledText> passengerRefusedToGo;

        public List<LabeledText> getPassengerRefusedToGo() {
            return passengerRefusedToGo;
        }
    }

    @Override
    public ListResult<LabeledText> parseResult(com.google.gson.JsonObject input) {
        PassengerReasonsWrapper creditCardData = this.gson.fromJson(input, PassengerReasonsWrapper.class);
        // If the response has no "Reasons" object, getReasons returns null and this line throws
        // NullPointerException. A missing inner list is passed on as null.
        return new ListResult<>(creditCardData.getReasons().getPassengerRefusedToGo());
    }
}
