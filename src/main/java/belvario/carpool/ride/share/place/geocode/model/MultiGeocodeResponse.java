package belvario.carpool.ride.share.place.geocode.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a JSON response holding a list of place results.
 */
public class MultiGeocodeResponse
{

    /**
     * This stays empty when the key is absent; an explicit JSON null replaces it with null.
     */
    @Expose
    @SerializedName("results")
    private List<PlaceResult> results = new ArrayList<>();

    /**
     * @return The results
     */
    public List<PlaceResult> getResults()
    {
        return results;
    }
}
