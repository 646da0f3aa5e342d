/*
 * Value object for one place: its identity, name, description, address, map position and viewport,
 * and phone number. All seven fields are final and set once by the constructor. Every field except
 * description has a getter.
 */
package belvario.carpool.ride.share.place.details.model;

import belvario.carpool.ride.share.locations.model.LatLngDto;
import belvario.carpool.ride.share.model.Bounds;

/**
 * Our model for the details of a place.
 */
public class PlaceDetails
{
    private final String id;
    private final String name;
    private final String description;
    private final String address;
    // Location of the place.
    private final LatLngDto location;
    // Viewport for displaying the place on a map.
    private final Bounds viewport;
    private final String phoneNumber;

    /**
     * Stores each argument as given, with no null checks or copying. Whatever location or viewport
     * object is passed in is the same one the getters later return.
     */
    public PlaceDetails(String id, String name, String description, String address, LatLngDto location, Bounds viewport, String phoneNumber)
    {
        this.id = id;
        this.name = name;
        this.description = description;
        this.address = address;
        this.location = location;
        this.viewport = viewport;
        this.phoneNumber = phoneNumber;
    }

    public String getAddress()
    {
        return address;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public Bounds getViewport()
    {
        return viewport;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public LatLngDto getLocation()
    {
        return location;
    }

}
