/*
 * Read-only Gson model of one survey question as received: its tag, title, UI type string, image
 * and the Option list it offers. The getters return the deserialized fields directly, so any key
 * missing from the JSON comes back as null, including the options list. Callers must check for
 * null before iterating.
 */
package belvario.carpool.ride.share.api.question.remote.response;

import belvario.carpool.ride.share.avatar.model.AvatarImage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Question {
    @Expose
    @SerializedName("Options")
    private List<Option> options;
    @Expose
    @SerializedName("Tag")
    private String tag;
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("UIType")
    private String type;
    @Expose
    @SerializedName("Image")
    private AvatarImage image;

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public AvatarImage getImage() {
        return image;
    }

    public List<Option> getOptions() {
        return options;
    }
}
