package belvario.carpool.ride.share.place.geocode.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Represents a JSON response holding a single place result.
 */
public class GeocodeResponse
{

    /**
     * This is null when the JSON carries no "result" key.
     */
    @Expose
    @SerializedName("result")
    private PlaceResult result;

    /**
     * @return The result
     */
    public PlaceResult getResult()
    {
        return result;
    }
}
