package belvario.carpool.ride.share.avatar.model;

import com.google.gson.a.c;

public class AvatarImage {

    @com.google.gson.a.a_2
    @c("Original")
    private String originalUrl;

    @com.google.gson.a.a_2
    @c("Resized150_150")
    private String resized150Url;

    /**
     * Fields start as empty strings, so getters return "" rather than null for a field never set.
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
