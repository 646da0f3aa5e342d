/*
 * Gson model for an avatar's image links, read from the JSON keys named in SerializedName.
 */
package belvario.carpool.ride.share.avatar.model;

import com.google.gson.annotations.SerializedName;

public class AvatarImage {

    @com.google.gson.annotations.Expose
    @SerializedName("Original")
    private String originalUrl;

    @com.google.gson.annotations.Expose
    @SerializedName("Resized150_150")
    private String resized150Url;

    /**
     * Gson uses this no-argument constructor, so a key absent from the JSON leaves its field as
     * the empty string rather than null.
     */
    public AvatarImage() {
        originalUrl = "";
        resized150Url = "";
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getResized150Url() {
        return resized150Url;
    }
}
