/*
 * Loads ServiceDescriptor lists for a PlateContext and clears its cache; it declares clearCache
 * itself rather than extending BaseRepository.
 */
package belvario.carpool.ride.share.repository;

import belvario.carpool.ride.share.domain.PlateContext;
import belvario.carpool.ride.share.domain.ServiceDescriptor;

import java.util.List;

import rx.Completable;
import rx.Observable;

public interface PlateRepository {
    Observable<List<ServiceDescriptor>> loadPlates(PlateContext context);

    Completable clearCache();
}
