/*
 * Looks up meet points through a company-search map service and maps the returned place details
 * with ApiPlaceToMeetPointMapper. searchPoints turns the centre and the bounds into the service's
 * longitude-first point and span strings and runs a text search. getPoint fetches one place by id
 * and, if the fetch fails, emits a blank placeholder point instead of an error. Each call creates
 * a new service through the client.
 */
package belvario.carpool.ride.share.pointcache.source;

import belvario.carpool.ride.share.pointcache.mapping.ApiPlaceToMeetPointMapper;
import belvario.carpool.ride.share.place.details.model.PlaceDetails;
import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.network.search.CompanySearchClient;

import java.util.List;

import rx.functions.Func1;
import rx.Single;

public class MapsMeetPointSource implements MeetPointSource {

    private final CompanySearchClient mapsService;
    private final ApiPlaceToMeetPointMapper mapper;

    public MapsMeetPointSource(CompanySearchClient mapsService) {
        this.mapsService = mapsService;
        this.mapper = new ApiPlaceToMeetPointMapper();
    }

    @Override
    public Single<List<MeetPoint>> searchPoints(GeoPoint center, BoundingBox bounds, float distance, String query) {
        // The order here is the reverse of ApiMeetPointSource: latitude 55.75 and longitude 37.61
        // become "37.61,55.75".
        String ll = center.longitude() + "," + center.latitude();
        // Span of the bounds: longitude difference first, then latitude difference
        String spn = Math.abs(bounds.getNorthEast().longitude() - bounds.getSouthWest().longitude()) + ","
                + Math.abs(bounds.getNorthEast().latitude() - bounds.getSouthWest().latitude());

        // Span example: north-east 55.8,37.7 and south-west 55.7,37.5 give about "0.2,0.1", and
        // because Math.abs is used, swapped corners give the same span.
        return mapsService.createCompanyService()
                .textSearch(query, null, ll, spn, null, 20, 0, "ru_RU")
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object o) {
                        // The raw List is cast without checking its elements, and the mapper
                        // treats each one as PlaceDetails.
                        return call((List) o);
                    }

                    public Single<? extends List<MeetPoint>> call(List<PlaceDetails> details) {
                        return Single.just(mapper.mapList(details));
                    }
                });
    }

    @Override
    public Single<MeetPoint> getPoint(String placeId) {
        return mapsService.createCompanyService()
                .placeDetails(placeId, "ru_RU")
                .flatMap(new Func1() {

                    @Override
                    public Object call(Object o) {
                        return call((PlaceDetails) o);
                    }

                    public Single<? extends MeetPoint> call(PlaceDetails details) {
                        return Single.just(mapper.toMeetPoint(details));
                    }
                }).onErrorReturn(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return call((Throwable) o);
                    }

                    // Falls back to an empty point when the lookup fails
                    public MeetPoint call(Throwable throwable) {
                        // The fallback has an empty title and name, an unknown location and world
                        // bounds.
                        return MeetPoint.newBuilder()
                                .setTitle("")
                                .setName("")
                                .setGeoSource(GeoPoint.UNKNOWN_POINT)
                                .setCoordinates(BoundingBox.WORLD)
                                .build();
                    }
                });
    }
}
