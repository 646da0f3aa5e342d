/*
 * Reads coupon JSON with Gson. A single object becomes a Promotion, and a response body with a
 * "Coupons" array becomes a ListResult of Promotion. parse simply forwards to parseCoupon.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.model.Promotion;
import belvario.carpool.ride.share.api.PagedResponse;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class CouponListParser implements ResponseParser {

    private final Gson gson = new Gson();

    public
    Promotion parseCoupon(JsonObject body) {
        return gson.fromJson(body, Promotion.class);
    }

    @Override
    public Object parse(JsonObject body) {
        return parseCoupon(body);
    }

    @Override
    public ListResult<Promotion> parseResult(JsonObject body) {
        CouponListPayload couponList = gson.fromJson(body, CouponListPayload.class);
        // Only the coupon list is passed on; any paging data inherited from PagedResponse is not
        // forwarded to the ListResult.
        return new ListResult<>(couponList.getCoupons());
    }

    private static class CouponListPayload extends PagedResponse {
        @Expose
        @SerializedName("Coupons")
        private List<Promotion> coupons = new ArrayList<>();

        public List<Promotion> getCoupons() {
            return coupons;
        }
    }
}
