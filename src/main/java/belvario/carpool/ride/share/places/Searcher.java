/*
 * Shared contract for place searches that return a Single list for a query and a radius.
 */
package belvario.carpool.ride.share.places;

import belvario.carpool.ride.share.domain.SearchQuery;

import java.util.List;

public interface Searcher<T> {
    rx.Single<List<T>> search(SearchQuery searchQuery, float radius);
}
