/*
 * Holds one page of trip results: paging data from PagedResponse, the trips, previous and next
 * time strings and an optional subscription, all read by Gson. The trips list starts empty, so a
 * missing "Trips" key still gives callers a list.
 */
package belvario.carpool.ride.share.model;

import belvario.carpool.ride.share.api.PagedResponse.Paging;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class TripsPage {

    @Expose
    @SerializedName("Paging")
    private Paging paging;

    @Expose
    @SerializedName("Trips")
    private List<TripDto> trips = new ArrayList<>();

    @Expose
    @SerializedName("PrevTime")
    private String prevTime;

    @Expose
    @SerializedName("NextTime")
    private String nextTime;

    /**
     * Null when the response carries no "Subscription" object.
     */
    @Expose
    @SerializedName("Subscription")
    private Subscription subscription;

    public Paging getPaging() {
        return paging;
    }

    public List<TripDto> getTrips() {
        return trips;
    }

    public String getPrevTime() {
        return prevTime;
    }

    public String getNextTime() {
        return nextTime;
    }

    public Subscription getSubscription() {
        return subscription;
    }
}
