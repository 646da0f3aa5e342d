/*
 * Lists the sort keys for search, and the sort orders available for a chosen key.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.SortKey;
import belvario.carpool.ride.share.domain.SortOrder;

import java.util.List;

import rx.Observable;

public interface SearchRepository {
    Observable<List<SortOrder>> getSortOrders(SortKey sortKey);

    Observable<List<SortKey>> getSortKeys();
}
