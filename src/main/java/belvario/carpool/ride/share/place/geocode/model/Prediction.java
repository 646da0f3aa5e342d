/*
 * Gson binding target for one autocomplete suggestion, holding its display text, place id and type
 * tags as read from the predictions array.
 */
package belvario.carpool.ride.share.place.geocode.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Our representation of the predictions from the autocomplete response.
 */

public class Prediction
{
    /**
     * Every field starts non-null, as an empty string or an empty list, so a prediction whose JSON
     * omits a key still returns a usable value.
     */
    @SerializedName("description")
    @Expose
    private String description = "";

    @SerializedName("place_id")
    @Expose
    private String placeId = "";

    @SerializedName("types")
    @Expose
    private List<String> types = new ArrayList<String>();

    /**
     * @return The description
     */
    public String getDescription()
    {
        return description;
    }
    public String getPlaceId()
    {
        return placeId;
    }
    public List<String> getTypes()
    {
        return types;
    }
}
