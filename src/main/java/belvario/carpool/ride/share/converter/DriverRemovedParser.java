/*
 * Extracts the list of labeled texts stored under Reasons.driver_removed_trip in a JSON response.
 * parseResult deserializes the whole object into a two-level private wrapper and wraps the inner
 * list in a ListResult.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.model.LabeledText;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverRemovedParser implements ResponseParser {

    private final Gson gson;

    public DriverRemovedParser() {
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
    private class DriverReasonsWrapper {
        @Expose @SerializedName("Reasons") private DriverRemovedReasons reasons;

        public DriverRemovedReasons getReasons() {
            return reasons;
        }
    }

    private static class DriverRemovedReasons {
        /**
         * The list under "driver_removed_trip" inside "Reasons"; it stays null when that key is
         * absent.
         */
        @Expose @SerializedName("driver_removed_trip") List<LabeledText> driverRemovedTrip;

        public List<LabeledText> getDriverRemovedTrip() {
            return driverRemovedTrip;
        }
    }

    @Override
    public ListResult<LabeledText> parseResult(com.google.gson.JsonObject input) {
        DriverReasonsWrapper creditCardData = this.gson.fromJson(input, DriverReasonsWrapper.class);
        // If the response has no "Reasons" object, getReasons returns null and this line throws
        // NullPointerException. A missing inner list is passed on as null.
        return new ListResult<>(creditCardData.getReasons().getDriverRemovedTrip());
    }
}
