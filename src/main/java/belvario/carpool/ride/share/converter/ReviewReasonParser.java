/*
 * Reads the review reasons from a body shaped as {"Reasons": {"review": [...]}} and returns them
 * as a ListResult of LabeledText without paging. Gson fills ReviewReasonsHolder, which contains a
 * ReviewReasons. parse forwards to parseReason.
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

public class ReviewReasonParser implements ResponseParser {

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
        ReviewReasonsHolder holder = gson.fromJson(body, ReviewReasonsHolder.class);
        // A missing or null "Reasons" object makes getReasonsHolder() return null, and this line
        // then throws NullPointerException. A missing "review" array passes null into the
        // ListResult.
        return new ListResult<>(holder.getReasonsHolder().getReviewReasons());
    }

    private class ReviewReasonsHolder {
        @Expose
        @SerializedName("Reasons")
        private ReviewReasons reasonsHolder;

        public ReviewReasons getReasonsHolder() {
            return reasonsHolder;
        }
    }

    private static class ReviewReasons {
        @Expose
        @SerializedName("review")
        List<LabeledText> reviewReasons;

        public List<LabeledText> getReviewReasons() {
            return reviewReasons;
        }
    }
}
