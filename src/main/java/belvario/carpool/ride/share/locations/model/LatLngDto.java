package belvario.carpool.ride.share.locations.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A coordinate pair in degrees. The app API names the members "Latitude"/"Longitude"; the maps
 * APIs use "lat"/"lng", read through the alternate names.
 */
public class LatLngDto {

    @Expose
    @SerializedName(value = "Latitude", alternate = {"lat", "latitude"})
    private double latitude;

    @Expose
    @SerializedName(value = "Longitude", alternate = {"lng", "longitude"})
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
