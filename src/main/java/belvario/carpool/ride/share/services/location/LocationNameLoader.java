/*
 * Turns a GeoPoint into a readable address by reverse geocoding through GeocoderClient. The result
 * is reduced to the formatted address of the first match.
 */
package belvario.carpool.ride.share.services.location;

import belvario.carpool.ride.share.place.details.model.PlaceSummary;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.network.search.GeocoderClient;

import java.util.List;

public class LocationNameLoader implements AddressResolver {
    private final GeocoderClient geocoderClient;

    public LocationNameLoader(GeocoderClient geocoderClient) {
        this.geocoderClient = geocoderClient;
    }

    /**
     * Each call creates a fresh geocoder service and passes the fixed ru_RU locale string with the
     * coordinates.
     */
    @Override
    public rx.Single<String> resolve(GeoPoint point) {
        // The geocoder expects "longitude,latitude"; an empty result yields an empty address.
        return geocoderClient.createGeocoderService().geocode("", point.longitude() + "," + point.latitude(), "ru_RU")
                .flatMap(new rx.functions.Func1<List<PlaceSummary>, rx.Single<? extends String>>() {
                    @Override
                    public rx.Single<? extends String> call(List<PlaceSummary> placeSummaries) {
                        // When several places come back, only the first one's formatted address is
                        // emitted and the later matches are ignored.
                        return rx.Single.just(placeSummaries.isEmpty() ? "" : placeSummaries.get(0).getFormattedAddress());
                    }
                });
    }
}
