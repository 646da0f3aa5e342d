/*
 * Reads a single PaymentInfo from a JSON body with Gson. There is no list form, so parseResult
 * always throws UnsupportedOperationException.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.model.PaymentInfo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class TripDetailParser implements ResponseParser {

    private final Gson gson = new Gson();

    public PaymentInfo parseTripDetail(JsonObject body) {
        // The whole body is deserialized at once, so its top-level keys must match the fields of
        // PaymentInfo.
        return gson.fromJson(body, PaymentInfo.class);
    }

    @Override
    public Object parse(JsonObject body) {
        return parseTripDetail(body);
    }

    @Override
    public ListResult<PaymentInfo> parseResult(JsonObject body) {
        throw new UnsupportedOperationException();
    }
}
