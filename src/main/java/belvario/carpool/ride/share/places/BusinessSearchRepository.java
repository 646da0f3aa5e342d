/*
 * Runs a business text search. The query's filter point becomes a "lng,lat" centre, and the
 * query's sort box becomes a span of absolute longitude and latitude differences. The company
 * service's textSearch is called with type "biz", no box, the literal counts 10 and 0, and the
 * session locale name. The returned places are mapped to MeetPoint values with an
 * ApiPlaceToMeetPointMapper.
 */
package belvario.carpool.ride.share.places;

import belvario.carpool.ride.share.pointcache.mapping.ApiPlaceToMeetPointMapper;
import belvario.carpool.ride.share.place.details.model.PlaceDetails;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.SearchQuery;
import belvario.carpool.ride.share.network.search.CompanySearchClient;
import belvario.carpool.ride.share.services.locale.LocaleInfo;

import java.util.List;

public class BusinessSearchRepository implements Searcher<MeetPoint> {
    private final CompanySearchClient businessApi;
    private final ApiPlaceToMeetPointMapper responseMapper;
    private final LocaleInfo sessionProvider;

    public BusinessSearchRepository(CompanySearchClient businessApi, LocaleInfo sessionProvider) {
        this.businessApi = businessApi;
        this.sessionProvider = sessionProvider;
        this.responseMapper = new ApiPlaceToMeetPointMapper();
    }

    @Override
    public rx.Single<List<MeetPoint>> search(SearchQuery query, float radius) {
        GeoPoint filter = query.getFilter();
        BoundingBox sort = query.getSort();
        // Longitude comes first. For example, a filter at latitude 55.75, longitude 37.61 gives
        // "37.61,55.75".
        String filterString = filter.longitude() + "," + filter.latitude();
        // Math.abs makes the span independent of which corner holds the larger value. A north-east
        // corner at 55.80, 37.70 with a south-west corner at 55.50, 37.50 gives about "0.2,0.3",
        // printed at full double precision.
        return this.businessApi.createCompanyService().textSearch(query.getQuery(), "biz", filterString, Math.abs(sort.getNorthEast().longitude() - sort.getSouthWest().longitude()) + "," + Math.abs(sort.getNorthEast().latitude() - sort.getSouthWest().latitude()), null, 10, 0, this.sessionProvider.getLocaleName()).flatMap(new rx.functions.Func1() {
            public rx.Single<List<MeetPoint>> toMeetPoints(List<PlaceDetails> places) {
                // The mapping runs synchronously and is wrapped in Single.just. An exception
                // thrown while mapping becomes an error of the returned Single.
                return rx.Single.just(BusinessSearchRepository.this.responseMapper.mapList(places));
            }

            @Override
            public Object call(Object value) {
                return toMeetPoints((List) value);
            }
        });
    }
}
