/*
 * Gson binding target for one place entry in a geocoding JSON response. Each field is filled from
 * the snake_case key named in its SerializedName annotation. The nested Geometry class carries the
 * place's point location and its map viewport. There are no setters, so values only arrive through
 * deserialization.
 */
package belvario.carpool.ride.share.place.geocode.model;

import belvario.carpool.ride.share.locations.model.LatLngDto;
import belvario.carpool.ride.share.model.Bounds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Our own representation of a place result that is part of the {@link GeocodeResponse}.
 */
public class PlaceResult
{

    /**
     * The string and Geometry fields have no default, so any of these keys missing from the JSON
     * leaves the field null.
     */
    @Expose
    @SerializedName("vicinity")
    private String vicinity;

    @Expose
    @SerializedName("formatted_address")
    private String formattedAddress;

    @SerializedName("geometry")
    @Expose
    private Geometry geometry;

    @SerializedName("icon")
    @Expose
    private String icon;

    @SerializedName("scope")
    @Expose
    private String scope;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("place_id")
    @Expose
    private String placeId;

    /**
     * The list fields start as empty lists, so a result whose JSON lacks types or
     * address_components returns an empty list from its getter rather than null.
     */
    @SerializedName("types")
    @Expose
    private List<String> types = new ArrayList<String>();

    @SerializedName("address_components")
    @Expose
    private List<AddressComponent> addressComponents = new ArrayList<AddressComponent>();

    public String getName()
    {
        return name;
    }

    public String getPlaceId()
    {
        return placeId;
    }

    public List<String> getTypes()
    {
        return types;
    }

    public Geometry getGeometry()
    {
        return geometry;
    }

    public String getIcon()
    {
        return icon;
    }

    public String getScope()
    {
        return scope;
    }

    public String getVicinity()
    {
        return vicinity;
    }

    public List<AddressComponent> getAddressComponents()
    {
        return addressComponents;
    }

    public String getFormattedAddress()
    {
        return formattedAddress;
    }

    /**
     * Static nested class, so it can be created without an enclosing PlaceResult. It maps the
     * geometry object's location and viewport keys onto the shared LatLngDto and Bounds models.
     */
    static public class Geometry
    {

        @SerializedName("location")
        @Expose
        private LatLngDto location;

        @SerializedName("viewport")
        @Expose
        private Bounds viewport;

        public LatLngDto getLocation()
        {
            return location;
        }

        public Bounds getViewport()
        {
            return viewport;
        }
    }

}
