/*
 * Holds a map rectangle as its north-east and south-west corners. Gson fills it from JSON, and the
 * setters let code build one directly, as for a Suggestion viewport.
 */
package belvario.carpool.ride.share.model;

import belvario.carpool.ride.share.locations.model.LatLngDto;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bounds {
    /**
     * Written as "northeast"; reading also accepts "Northeast", and the south-west field follows
     * the same rule.
     */
    @Expose
    @SerializedName(alternate = "Northeast", value = "northeast")
    private LatLngDto northeast;

    @Expose
    @SerializedName(alternate = "Southwest", value = "southwest")
    private LatLngDto southwest;

    public void setNortheast(LatLngDto northeast) {
        this.northeast = northeast;
    }

    public void setSouthwest(LatLngDto southwest) {
        this.southwest = southwest;
    }

    public LatLngDto getNortheast(){
        return northeast;
    }

    public LatLngDto getSouthwest(){
        return southwest;
    }
}
