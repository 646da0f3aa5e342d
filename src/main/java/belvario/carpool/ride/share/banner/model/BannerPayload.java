/*
 * Gson model for a banner's Payload object. It holds only the Analytics string map, which stays
 * null when that key is absent.
 */
package belvario.carpool.ride.share.banner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

import lombok.Getter;

@Getter
public class BannerPayload {
    @Expose
    @SerializedName("Analytics")
    private Map<String, String> analytics;
}
