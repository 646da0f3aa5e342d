/*
 * Gson model for one banner as sent by the server, with each field bound to the JSON key in its
 * @SerializedName and a Lombok getter for each field. Missing string keys stay null, and a missing
 * ID stays 0.
 */
package belvario.carpool.ride.share.banner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class Banner {
    @Expose
    @SerializedName("ID")
    private long id;

    @Expose
    @SerializedName("Title")
    private String title;

    @Expose
    @SerializedName("Text")
    private String description;

    @Expose
    @SerializedName("ButtonText")
    private String buttonText;

    @Expose
    @SerializedName("BackgroundImageURL")
    private String backgroundImageUrl;

    @Expose
    @SerializedName("InfoURL")
    private String infoUrl;

    @Expose
    @SerializedName("DeepLink")
    private String deepLink;

    @Expose
    @SerializedName("Payload")
    private BannerPayload payload;
}
