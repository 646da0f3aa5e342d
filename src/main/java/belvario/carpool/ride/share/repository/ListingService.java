/*
 * Reactive source of search routes: either all listings at once, or one page of listings for a
 * given trip id.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.SearchRoute;
import belvario.carpool.ride.share.paging.Page;

import java.util.List;

import rx.Observable;

public interface ListingService {
    Observable<List<SearchRoute>> getAllListings();

    Observable<List<SearchRoute>> getListings(long tripId, Page page);
}
