/*
 * Represents one entry of a profile's Contacts list as parsed by Gson, with a numeric ID and a
 * string type and value; a missing ID reads as zero.
 */
package belvario.carpool.ride.share.profile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactDto {
    @Expose
    @SerializedName("ID")
    private long id;
    @Expose
    @SerializedName("Type")
    private String type;
    @Expose
    @SerializedName("Value")
    private String value;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
