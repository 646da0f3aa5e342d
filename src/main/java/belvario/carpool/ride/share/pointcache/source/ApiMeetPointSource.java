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

import rx.functions.d;
import rx.g;

public class ApiMeetPointSource implements MeetPointSource {

    private final ApiServiceFactory mapApi;
    private final DetailsToMeetPointMapper mapper;

    public ApiMeetPointSource(ApiServiceFactory mapApi) {

        this.mapApi = mapApi;
        this.mapper = new DetailsToMeetPointMapper();
    }

    /**
     * Always "ru", so every request asks for Russian results.
     */
    private String getLanguage() {
        return "ru";
    }

    @Override
    public g<List<MeetPoint>> searchPoints(GeoPoint center, BoundingBox bounds, float distance, String query) {
        // Latitude comes first here, e.g. 55.75,37.62. The maps source puts longitude first
        // instead.
        String latlng = center.latitude() + "," + center.longitude();

        // A new API service is created on every search.
        return mapApi.createApiService().searchNearby(latlng, distance, query, getLanguage())
                .n(new d() {
            @Override
            public Object av(Object o) {
                // The cast must match what searchNearby emits, or it throws ClassCastException.
                return call((MultiGeocodeResponse) o);
            }

            public g<List<MeetPoint>> call(MultiGeocodeResponse response) {
                // Gives one point per result, in result order.
                List<MeetPoint> points = mapper.mapList(response.getResults());
                return g.bV(points);
            }
        });
    }

    @Override
    public g<MeetPoint> getPoint(String placeId) {
        return mapApi.createApiService().getPlaceDetails(placeId, getLanguage())
                .n(new d() {
                    @Override
                    public Object av(Object o) {
                        return call((GeocodeResponse) o);
                    }

                    public g<MeetPoint> call(GeocodeResponse response) {
                        // Only the single result is mapped. A place without geometry fails inside
                        // the mapper.
                        PlaceResult currentPlace = response.getResult();
                        return g.bV(mapper.toMeetPoint(currentPlace));
                    }
                });
    }
}
