/*
 * Describes one point along a route with the local time at the next location, a price and a
 * distance; RouteSummary holds a list of these.
 */
package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoutePoint {

    @Expose
    @SerializedName("LocalTimeInNextLocation")
    private String localTimeInNextLocation;

    @Expose
    @SerializedName("Price")
    private PriceRange price;

    @Expose
    @SerializedName("Distance")
    private Quantity distance;

    public String getLocalTimeInNextLocation() {
        return localTimeInNextLocation;
    }

    public PriceRange getPrice() {
        return price;
    }

    public Quantity getDistance() {
        return distance;
    }
}
