/*
 * Parses Payment models with Gson, either one from a bare object or a list from the "Binds" array
 * of a response.
 */
package belvario.carpool.ride.share.bankcard.remote.mapper;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.model.payment.Payment;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

public class BindListParser implements ResponseParser<Payment> {

    private final Gson gson = new Gson();

    @Override
    public Payment parse(JsonObject response) {
        return parseBind(response);
    }

    @Override
    public ListResult<Payment> parseResult(JsonObject response) {
        BindListEnvelope envelope = gson.fromJson(response, BindListEnvelope.class);
        // The single-argument ListResult is used, so getMapper returns null; if "Binds" is missing
        // the item list is null.
        return new ListResult<>(envelope.getBinds());
    }

    public Payment parseBind(JsonObject result) {
        // Here the object is read directly as a Payment, with no envelope around it.
        return gson.fromJson(result, Payment.class);
    }

    // The bind list is wrapped in a "Binds" array
    private class BindListEnvelope {

        @com.google.gson.annotations.Expose
        @SerializedName("Binds")
        private List<Payment> binds;

        public List<Payment> getBinds() {
            return binds;
        }
    }
}
