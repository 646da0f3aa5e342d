/*
 * Turns API JSON objects into Banner models with Gson. parse and parseBanner read one banner
 * object. parseResult reads a paged envelope that holds a Banners array and wraps that list in a
 * ListResult.
 */
package belvario.carpool.ride.share.banner.mapping;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.api.PagedResponse;
import belvario.carpool.ride.share.banner.model.Banner;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class BannerParser implements ResponseParser<Banner> {

    private final Gson gson = new Gson();

    @Override
    public Banner parse(JsonObject response) {
        return parseBanner(response);
    }

    @Override
    public ListResult<Banner> parseResult(JsonObject response) {
        // If the response has no Banners key, the field initializer keeps an empty list, so the
        // result is empty rather than null.
        BannerResponse bannerResponse = gson.fromJson(response, BannerResponse.class);
        return new ListResult<Banner>(bannerResponse.getBanners());
    }

    public Banner parseBanner(JsonObject response) {
        return gson.fromJson(response, Banner.class);
    }

    private static class BannerResponse extends PagedResponse {

        @Expose
        @SerializedName("Banners")
        private List<Banner> banners = new ArrayList<Banner>();

        public List<Banner> getBanners() {
            return banners;
        }
    }

}
