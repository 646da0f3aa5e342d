/*
 * Read-only Gson model of one answer option, read from capitalized JSON keys. When "IsPreselected"
 * is absent, the primitive field stays false, because Gson only sets fields that are present.
 */
package belvario.carpool.ride.share.api.question.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Option {
    @Expose
    @SerializedName("IsPreselected")
    private boolean preselected;
    @Expose
    @SerializedName("Tag")
    private String tag;
    @Expose
    @SerializedName("Text")
    private String text;

    public String getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public boolean isPreselected() {
        return preselected;
    }
}
