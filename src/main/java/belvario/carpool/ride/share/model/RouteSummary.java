/*
 * Holds a route's total price and its points in JSON order, read by Gson. The points list starts
 * empty, so an absent "Points" key leaves an empty list rather than null.
 */
package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class RouteSummary {

    @Expose
    @SerializedName("TotalPrice")
    private PriceRange totalPrice;

    @Expose
    @SerializedName("Points")
    private List<RoutePoint> points = new ArrayList<>();

    public List<RoutePoint> getPoints() {
        return points;
    }

    public PriceRange getTotalPrice() {
        return totalPrice;
    }
}
