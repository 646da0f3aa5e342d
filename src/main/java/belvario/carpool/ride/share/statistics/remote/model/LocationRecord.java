/*
 * Request body for the location statistics POST. The Gson annotations map date to loc_date and
 * accuracy to loc_accuracy, while lat and lon keep their names. It has setters but no getters and
 * is filled in by StatisticsApiService.
 */
package belvario.carpool.ride.share.statistics.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationRecord {

    @Expose
    @SerializedName("loc_date")
    private String date;

    @Expose
    @SerializedName("lon")
    private double lon;

    @Expose
    @SerializedName("loc_accuracy")
    private float accuracy;

    @Expose
    @SerializedName("lat")
    private double lat;

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }
}
