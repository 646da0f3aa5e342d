/*
 * Holds a measured amount and its unit, such as a route point's distance in RoutePoint; a missing
 * "Number" reads as 0.0.
 */
package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Quantity {

    @Expose
    @SerializedName("Number")
    private double number;

    @Expose
    @SerializedName("Unit")
    private String unit;


    public double getNumber() {
        return number;
    }

    public String getUnit() {
        return unit;
    }
}
