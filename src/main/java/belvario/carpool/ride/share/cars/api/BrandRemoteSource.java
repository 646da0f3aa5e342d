/*
 * Fetches brands, and the models of one brand, from the vehicle API and turns each response into a
 * sorted domain list. Both calls take the same path. The response's result is parsed with the
 * brand-list converter, its Reference items are mapped to SortKey or SortOrder, then the list is
 * sorted and rotated so the smallest element ends up last. The mappers are created once and reused
 * for every call.
 */
package belvario.carpool.ride.share.cars.api;

import belvario.carpool.ride.share.cars.CarCatalog;
import belvario.carpool.ride.share.cars.api.mapper.CarMapper.BrandMapper;
import belvario.carpool.ride.share.cars.api.mapper.CarMapper.ModelMapper;
import belvario.carpool.ride.share.cars.api.mapper.ResponseConverter.BrandListConverter;
import belvario.carpool.ride.share.vehicle.profile.VehicleProfile.Reference;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.api.AuthResponse;
import belvario.carpool.ride.share.domain.SortKey;
import belvario.carpool.ride.share.domain.SortOrder;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class BrandRemoteSource implements CarCatalog {
    private final ApiServiceProvider apiProvider;
    private final BrandMapper brandMapper;
    private final ModelMapper modelMapper;

    public BrandRemoteSource(ApiServiceProvider apiProvider) {
        this.apiProvider = apiProvider;
        this.brandMapper = new BrandMapper();
        this.modelMapper = new ModelMapper();
    }

    /**
     * A new converter parses the result JSON on each call. The paging data it also returns is
     * dropped, and only the items are kept.
     */
    private Observable<List<Reference>> extractList(AuthResponse response) {
        return Observable.just(new BrandListConverter().parseResult(response.getResult()).getItems());
    }

    // Sorts the list and moves its first entry to the end
    private <T extends Comparable<T>> List<T> sortAndRotate(List<T> list) {
        // Sorts in place by natural order, so the list must be mutable; the mappers return fresh
        // ArrayLists. For example, [C, A, B] sorts to [A, B, C] and rotates to [B, C, A].
        Collections.sort(list);
        // Guard needed because remove(0) on an empty list would throw IndexOutOfBoundsException.
        if (!list.isEmpty()) {
            list.add(list.remove(0));
        }
        return list;
    }

    private BrandApi getApi() {
        // The service is looked up from the provider on every call rather than stored.
        return this.apiProvider.getVehicleService();
    }

    @Override
    public Observable<List<SortKey>> getBrands() {
        // An exception thrown while parsing or mapping inside flatMap reaches the subscriber as
        // onError.
        return getApi().getBrands().flatMap(new Func1<AuthResponse, Observable<List<Reference>>>() {
            @Override
            public Observable<List<Reference>> call(AuthResponse response) {
                return extract(response);
            }

            public Observable<List<Reference>> extract(AuthResponse response) {
                return BrandRemoteSource.this.extractList(response);
            }
        }).flatMap(new Func1<List<Reference>, Observable<List<SortKey>>>() {
            @Override
            public Observable<List<SortKey>> call(List<Reference> tags) {
                return toSortKeys(tags);
            }

            public Observable<List<SortKey>> toSortKeys(List<Reference> tags) {
                List<SortKey> brands = BrandRemoteSource.this.brandMapper.mapList(tags);
                return Observable.just(BrandRemoteSource.this.sortAndRotate(brands));
            }
        });
    }

    @Override
    public Observable<List<SortOrder>> getBrandModels(final long brandId) {
        // The brand id goes into the URL path. Models are expected under the same List key that
        // brands use, since the brand-list converter parses them.
        return getApi().getBrandById(brandId).flatMap(new Func1<AuthResponse, Observable<List<Reference>>>() {
            @Override
            public Observable<List<Reference>> call(AuthResponse response) {
                return extract(response);
            }

            public Observable<List<Reference>> extract(AuthResponse response) {
                return BrandRemoteSource.this.extractList(response);
            }
        }).flatMap(new Func1<List<Reference>, Observable<List<SortOrder>>>() {
            @Override
            public Observable<List<SortOrder>> call(List<Reference> tags) {
                return toSortOrders(tags);
            }

            public Observable<List<SortOrder>> toSortOrders(List<Reference> tags) {
                List<SortOrder> models = BrandRemoteSource.this.modelMapper.mapList(tags);
                return Observable.just(BrandRemoteSource.this.sortAndRotate(models));
            }
        });
    }
}
