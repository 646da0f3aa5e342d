package belvario.carpool.ride.share.place.details.model;

/**
 * Our own representation of a summary of the place details.
 */
public class PlaceSummary
{
    // Place's formatted address.
    private final String formattedAddress;
    /**
     * All values are set once by the constructor, and none are checked for null.
     */
    private final String description;
    private final String name;
    private final String url;

    /**
     * Keep the argument order: all four parameters are Strings, so a swap still compiles.
     */
    public PlaceSummary(String formattedAddress, String description, String name, String url)
    {
        this.formattedAddress = formattedAddress;
        this.description = description;
        this.name = name;
        this.url = url;
    }

    public String getFormattedAddress()
    {
        return formattedAddress;
    }
}
