/*
 * Reads a JSON object that holds the discount under a "Discount" key. It deserializes the whole
 * object into a private wrapper and returns the inner PriceDiscount. parse delegates to
 * parseDiscount, and parseResult throws UnsupportedOperationException.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.model.PriceDiscount;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiscountParser implements ResponseParser {

    private final Gson gson;

    public DiscountParser() {
        this.gson = new Gson();
    }

    @Override
    public Object parse(com.google.gson.JsonObject input) {
        return parseDiscount(input);
    }

    @Override
    public ListResult<PriceDiscount> parseResult(com.google.gson.JsonObject input) {
        throw new UnsupportedOperationException();
    }


    private static class DiscountWrapper {
        @Expose @SerializedName("Discount") private PriceDiscount discount;

        public PriceDiscount getDiscount() {
            return this.discount;
        }
    }

    public PriceDiscount parseDiscount(com.google.gson.JsonObject discount) {
        DiscountWrapper wrapper = this.gson.fromJson(discount, DiscountWrapper.class);
        // Returns null when the "Discount" key is missing or null, because the wrapper field then
        // stays unset.
        return wrapper.getDiscount();
    }
}
