/*
 * Pairs a tag with its text, which Gson fills from "Tag" and "Text"; either is null when its key
 * is absent.
 */
package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LabeledText {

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
}
