/*
 * Reads the one-star rating reasons from a body shaped as {"Reasons": {"rate_one_star": [...]}}
 * and returns them as a ListResult of LabeledText without paging. Gson fills the outer holder
 * first and then the nested RateOneStarReasons. parse forwards to parseReason.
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

public class RateOneStarReasonParser implements ResponseParser {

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
        // If the body has no "Reasons" object, getReasons() returns null and this throws
        // NullPointerException. A missing "rate_one_star" key instead gives the ListResult a null
        // list.
        return new ListResult<>(holder.getReasons().getRateOneStarReasons());
    }

    private class ReasonsHolder {
        @Expose
        @SerializedName("Reasons")
        private RateOneStarReasons reasons;

        public RateOneStarReasons getReasons() {
            return reasons;
        }
    }

    private static class RateOneStarReasons {
        @Expose
        @SerializedName("rate_one_star")
        List<LabeledText> rateOneStarReasons;

        public List<LabeledText> getRateOneStarReasons() {
            return rateOneStarReasons;
        }
    }
}
