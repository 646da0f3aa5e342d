/*
 * Fetches meet points from a geocoding web service built by ApiServiceFactory and maps the
 * responses with DetailsToMeetPointMapper. searchPoints runs a nearby search around a centre point
 * and maps every result. getPoint loads the details of one place id. A fresh API service is
 * created on each call, and every request asks for results in the language that getLanguage
 * returns.
 */
package belvario.carpool.ride.share.pointcache.source;

import belvario.carpool.ride.share.pointcache.mapping.DetailsToMeetPointMapper;
import belvario.carpool.ride.share.place.geocode.model.GeocodeResponse;
import belvario.carpool.ride.share.place.geocode.model.MultiGeocodeResponse;
import belvario.carpool.ride.share.place.geocode.model.PlaceResult;
import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.net.api.ApiServiceFactory;

import java.util.List;

import rx.functions.Func1;
import rx.Single;

public class ApiMeetPointSource implements MeetPointSource {

    private final ApiServiceFactory mapApi;
    private final DetailsToMeetPointMapper mapper;

    public ApiMeetPointSource(ApiServiceFactory mapApi) {

        this.mapApi = mapApi;
        this.mapper = new DetailsToMeetPointMapper();
    }

    private String getLanguage() {
        return "ru";
    }

    @Override
    public Single<List<MeetPoint>> searchPoints(GeoPoint center, BoundingBox bounds, float distance, String query) {
        // The centre is sent latitude first, e.g. latitude 55.75 and longitude 37.61 become
        // "55.75,37.61".
        String latlng = center.latitude() + "," + center.longitude();

        return mapApi.createApiService().nearbySearch(latlng, distance, query, getLanguage())
                .flatMap(new Func1() {
            @Override
            public Object call(Object o) {
                return call((MultiGeocodeResponse) o);
            }

            public Single<List<MeetPoint>> call(MultiGeocodeResponse response) {
                // All results are mapped in order; an error from the request skips this step and
                // reaches the subscriber through flatMap.
                List<MeetPoint> points = mapper.mapList(response.getResults());
                return Single.just(points);
            }
        });
    }

    @Override
    public Single<MeetPoint> getPoint(String placeId) {
        return mapApi.createApiService().placeDetails(placeId, getLanguage())
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return call((GeocodeResponse) o);
                    }

                    public Single<MeetPoint> call(GeocodeResponse response) {
                        // Only the single result held by the details response is mapped.
                        PlaceResult currentPlace = response.getResult();
                        return Single.just(mapper.toMeetPoint(currentPlace));
                    }
                });
    }
}
