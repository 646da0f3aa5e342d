/*
 * Deserializes trip JSON with Gson. parse reads one TripDto, and parseResult reads a page whose
 * "Trips" array is returned with its paging data.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.api.PagedResponse;
import belvario.carpool.ride.share.model.TripDto;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TripsParser implements ResponseParser {
    private final Gson gson;

    /**
     * Gson calls this static nested class's no-argument constructor before filling fields, so the
     * empty list remains when the "Trips" key is absent.
     */
    private static class TripsWrapper extends PagedResponse {
        @SerializedName("Trips")
        @Expose
        private List<TripDto> trips;

        private TripsWrapper() {
            this.trips = new ArrayList<>();
        }

        public List<TripDto> getTrips() {
            return this.trips;
        }
    }

    public TripsParser() {
        this.gson = new Gson();
    }

    public TripDto parseTrips(JsonObject src) {
        return this.gson.fromJson(src.toString(), TripDto.class);
    }

    @Override
    public Object parse(JsonObject src) {
        return parseTrips(src);
    }

    @Override
    public ListResult<TripDto> parseResult(JsonObject src) {
        TripsWrapper wrapper = this.gson.fromJson(src.toString(), TripsWrapper.class);
        // An explicit "Trips": null in the JSON overwrites that list with null; in that case this
        // method returns an empty list with no paging instead.
        if (wrapper.getTrips() != null) {
            return new ListResult<>(wrapper.getTrips(), wrapper.getPaging());
        }
        List trips = Collections.emptyList();
        return new ListResult<>(trips);
    }
}
