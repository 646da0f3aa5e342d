/*
 * Holds one event as Gson reads it from the API. A plain new Gson() ignores @Expose, so every
 * field is filled from its SerializedName key, and absent keys leave id at 0, unread false and
 * objects null. setType, the only setter, lets EventJsonParser blank the type.
 */
package belvario.carpool.ride.share.event.model;

import belvario.carpool.ride.share.avatar.model.AvatarImage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventDto {
    @Expose
    @SerializedName("Id")
    private long id;
    @Expose
    @SerializedName("Type")
    private String type;
    @Expose
    @SerializedName("Unread")
    private boolean unread;
    @Expose
    @SerializedName("Text")
    private String text;
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Image")
    private AvatarImage image;
    @Expose
    @SerializedName("Time")
    private String time;
    /**
     * Null when the JSON has no Payload key, which makes EventMapper skip all payload mapping.
     */
    @Expose
    @SerializedName("Payload")
    private EventPayloadDto payload;

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isUnread() {
        return unread;
    }

    public AvatarImage getImage() {
        return image;
    }

    public String getTime() {
        return time;
    }

    public EventPayloadDto getPayload() {
        return payload;
    }

    public void setType(String type) {
        this.type = type;
    }

}
