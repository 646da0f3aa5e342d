/*
 * Runs place autocomplete. The query's filter point becomes a "lat,lng" location string, and the
 * autocomplete endpoint of an API service made by the factory is called with the query text,
 * radius and session language. The response predictions are then mapped to TagGroup values with a
 * PlacePredictionMapper.
 */
package belvario.carpool.ride.share.places;

import belvario.carpool.ride.share.pointcache.mapping.PlacePredictionMapper;
import belvario.carpool.ride.share.place.geocode.model.AutocompleteResponse;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.SearchQuery;
import belvario.carpool.ride.share.domain.TagGroup;
import belvario.carpool.ride.share.net.api.ApiServiceFactory;
import belvario.carpool.ride.share.services.locale.LocaleInfo;

import java.util.List;

public class AutocompleteRepository implements Searcher<TagGroup> {
    private final ApiServiceFactory placesApi;
    private final PlacePredictionMapper responseMapper;
    private final LocaleInfo sessionProvider;

    public AutocompleteRepository(ApiServiceFactory placesApi, LocaleInfo sessionProvider) {
        this.placesApi = placesApi;
        this.sessionProvider = sessionProvider;
        this.responseMapper = new PlacePredictionMapper();
    }

    @Override
    public rx.Single<List<TagGroup>> search(SearchQuery query, float radius) {
        GeoPoint filter = query.getFilter();
        // Latitude comes first. For example, a filter at 55.75, 37.61 gives "55.75,37.61", which
        // is the reverse of the order BusinessSearchRepository builds.
        String filterString = filter.latitude() + "," + filter.longitude();
        // The API service is created and the request Single is built when search is called. A
        // failed request passes through map as an error and never reaches the mapper.
        return this.placesApi.createApiService().autocomplete(query.getQuery(), filterString, radius, this.sessionProvider.getLanguage()).map(new rx.functions.Func1() {
            public List<TagGroup> mapResponse(AutocompleteResponse autocompleteResponse) {
                return AutocompleteRepository.this.responseMapper.mapList(autocompleteResponse.getPredictions());
            }

            @Override
            public Object call(Object value) {
                // Func1 is used raw, so call casts the emitted value before mapping it.
                return mapResponse((AutocompleteResponse) value);
            }
        });
    }
}
