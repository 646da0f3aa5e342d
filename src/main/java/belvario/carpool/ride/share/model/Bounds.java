package belvario.carpool.ride.share.model;

import belvario.carpool.ride.share.locations.model.LatLng2;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bounds {
    /**
     * Reads either "northeast" or "Northeast" and writes "northeast". The southwest field below
     * works the same way.
     */
    @Expose
    @SerializedName(alternate = "Northeast", value = "northeast")
    private LatLng2 northeast;

    @Expose
    @SerializedName(alternate = "Southwest", value = "southwest")
    private LatLng2 southwest;

    /**
     * The setters let a viewport be built in code, since Suggestion.setViewport takes a Bounds.
     */
    public void setNortheast(LatLng2 northeast) {
        this.northeast = northeast;
    }

    public void setSouthwest(LatLng2 southwest) {
        this.southwest = southwest;
    }

    public LatLng2 getNortheast(){
        return northeast;
    }

    public LatLng2 getSouthwest(){
        return southwest;
    }
}
