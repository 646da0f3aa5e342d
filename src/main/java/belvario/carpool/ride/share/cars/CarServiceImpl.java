/*
 * Presents the car catalog through the search repository interface. Sort keys are the brands, and
 * sort orders are the models of a given brand. Both are fetched from a remote source built once
 * from the API provider.
 */
package belvario.carpool.ride.share.cars;

import belvario.carpool.ride.share.cars.api.BrandRemoteSource;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.domain.SortKey;
import belvario.carpool.ride.share.domain.SortOrder;
import belvario.carpool.ride.share.repository.SearchRepository;

import java.util.List;

import rx.Observable;

public class CarServiceImpl implements SearchRepository {
    private final CarCatalog catalog;

    public CarServiceImpl(ApiServiceProvider apiProvider) {
        this.catalog = new BrandRemoteSource(apiProvider);
    }

    @Override
    public Observable<List<SortOrder>> getSortOrders(SortKey brand) {
        // Only the brand's id is passed on, so its name plays no part in the lookup.
        return this.catalog.getBrandModels(brand.id());
    }

    @Override
    public Observable<List<SortKey>> getSortKeys() {
        return this.catalog.getBrands();
    }
}
