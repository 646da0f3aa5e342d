package belvario.carpool.ride.share.places;

import belvario.carpool.ride.share.place.details.model.PlaceDetails;

import java.util.List;

import retrofit2.b.t;

public interface TextSearchApi {
    /**
     * ll and spn are "longitude,latitude" strings. BusinessSearchRepository passes a null bbox, 10
     * results and rspn 0.
     */
    @retrofit2.b.f("search")
    rx.g<List<PlaceDetails>> textSearch(@t("text") String text, @t("type") String type, @t("ll") String location, @t("spn") String span, @t("bbox") String boundingBox, @t("results") int results, @t("rspn") int rspn, @t("lang") String lang);

    @retrofit2.b.f("api/place/details/json")
    rx.g<PlaceDetails> placeDetails(@t("placeid") String placeId, @t("language") String language);
}
