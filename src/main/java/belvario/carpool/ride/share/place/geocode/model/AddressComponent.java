package belvario.carpool.ride.share.place.geocode.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Our own representation of the components of an address that is part of the {@link PlaceResult}.
 */
public class AddressComponent
{

    /**
     * Fields left without a matching JSON key stay null here. Gson keeps the types list empty in
     * that case, but an explicit JSON null replaces it.
     */
    @Expose
    @SerializedName("long_name")
    private String longName;

    @Expose
    @SerializedName("short_name")
    private String shortName;

    @SerializedName("types")
    @Expose
    private List<String> types = new ArrayList<String>();

    public String getShortName()
    {
        return shortName;
    }

    public String getLongName()
    {
        return longName;
    }

    public List<String> getTypes()
    {
        return types;
    }
}
