/*
 * Reads Subscription objects from JSON with Gson. parse returns one Subscription built from the
 * whole object, and parseResult unwraps the "Subscriptions" array into a ListResult that carries
 * no paging data.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.model.Subscription;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import java.util.List;

public class TripSubscriptionParser implements ResponseParser {
    private final Gson gson;

    public TripSubscriptionParser() {
        this.gson = new Gson();
    }

    public Subscription parseSubscription(JsonObject src) {
        return this.gson.fromJson(src.toString(), Subscription.class);
    }

    @Override
    public Object parse(JsonObject src) {
        return parseSubscription(src);
    }

    @Override
    public ListResult<Subscription> parseResult(JsonObject src) {
        // Unlike parseSubscription, this hands the JsonObject tree to Gson directly rather than as
        // a string. The wrapper field has no initialiser, so when the key is absent,
        // getSubscriptions returns null and that null is passed to ListResult.
        SubscriptionsWrapper wrapper = this.gson.fromJson(src, SubscriptionsWrapper.class);
        return new ListResult<>(wrapper.getSubscriptions());
    }

    private class SubscriptionsWrapper {
        @SerializedName("Subscriptions")
        @Expose
        private List<Subscription> subscriptions;

        public List<Subscription> getSubscriptions() {
            return this.subscriptions;
        }
    }
}
