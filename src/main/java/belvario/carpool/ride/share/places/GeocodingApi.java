package belvario.carpool.ride.share.places;

import belvario.carpool.ride.share.place.details.model.PlaceSummary;

import java.util.List;

import retrofit2.b.t;
import retrofit2.b.x;

public interface GeocodingApi {
    /**
     * Has no fixed path; the full url is passed on each call.
     */
    @retrofit2.b.f
    rx.g<List<PlaceSummary>> geocode(@x String url, @t("geocode") String geocode, @t("lang") String lang);
}
