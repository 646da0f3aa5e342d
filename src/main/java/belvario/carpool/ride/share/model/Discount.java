/*
 * Wraps one total PriceDiscount that Gson reads from the "Total" key; the object is null when that
 * key is missing.
 */
package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * App user discount
 */
public class Discount {

    /**
     * Total discount
     */
    @Expose
    @SerializedName("Total")
    private PriceDiscount total;

    public PriceDiscount getTotal() {
        return total;
    }

}
