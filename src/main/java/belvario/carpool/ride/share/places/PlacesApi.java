package belvario.carpool.ride.share.places;

import belvario.carpool.ride.share.place.geocode.model.AutocompleteResponse;
import belvario.carpool.ride.share.place.geocode.model.MultiGeocodeResponse;
import belvario.carpool.ride.share.api.places.model.geocode.PlaceDetailsResponse;

import retrofit2.b.t;

/**
 * Place autocomplete, details and nearby search requests, each with a language parameter.
 */
public interface PlacesApi {
    /**
     * location is a "lat,lng" string, the form AutocompleteRepository builds.
     */
    @retrofit2.b.f("place/autocomplete/json")
    rx.g<AutocompleteResponse> autocomplete(@t("input") String input, @t("location") String location, @t("radius") float radius, @t("language") String language);

    @retrofit2.b.f("place/details/json")
    rx.g<PlaceDetailsResponse> placeDetails(@t("placeid") String placeId, @t("language") String language);

    @retrofit2.b.f("place/nearbysearch/json")
    rx.g<MultiGeocodeResponse> nearbySearch(@t("location") String location, @t("radius") float radius, @t("type") String type, @t("language") String language);
}
