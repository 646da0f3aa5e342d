/*
 * Describes a promotion with its text, code, price and two link strings, all read by Gson and
 * exposed through getters.
 */
package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Promotion {

    /**
     * The JSON "Name" key lands in title, so getTitle returns the promotion's name.
     */
    @Expose
    @SerializedName("Name")
    private String title;

    @Expose
    @SerializedName("Description")
    private String description;

    @Expose
    @SerializedName("Code")
    private String code;

    @Expose
    @SerializedName("Price")
    private PriceRange price;

    /**
     * Both URL fields are plain strings; nothing here parses or checks them.
     */
    @Expose
    @SerializedName("BackgroundImageURL")
    private String backgroundImageUrl;

    @Expose
    @SerializedName("URL")
    private String url;

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public PriceRange getPrice() {
        return price;
    }

    public String getCode() {
        return code;
    }
}
