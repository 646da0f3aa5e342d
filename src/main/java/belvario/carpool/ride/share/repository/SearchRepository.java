package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.SortKey;
import belvario.carpool.ride.share.domain.SortOrder;

import java.util.List;

import rx.c_2;

/**
 * Sort orders are fetched per sort key, so the keys are loaded first.
 */
public interface SearchRepository {
    c_2<List<SortOrder>> getSortOrders(SortKey sortKey);

    c_2<List<SortKey>> getSortKeys();
}
