/*
 * Describes a discount as a percent plus two PriceRange objects, one under "Price" and one under
 * "Value", all read by Gson; a missing "Percent" leaves 0.0.
 */
package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceDiscount {
    @Expose
    @SerializedName("Price")
    private PriceRange price;

    @Expose
    @SerializedName("Percent")
    private double percent;

    @Expose
    @SerializedName("Value")
    private PriceRange value;

    public double getPercent() {
        return percent;
    }

    public PriceRange getPrice() {
        return price;
    }

    public PriceRange getValue() {
        return value;
    }
}
