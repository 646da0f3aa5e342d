/*
 * Reactive source of car brands, as sort keys, and of one brand's models, as sort orders.
 */
package belvario.carpool.ride.share.cars;

import belvario.carpool.ride.share.domain.SortKey;
import belvario.carpool.ride.share.domain.SortOrder;

import java.util.List;

import rx.Observable;

public interface CarCatalog {
    Observable<List<SortKey>> getBrands();

    Observable<List<SortOrder>> getBrandModels(long brandId);
}
