package belvario.carpool.ride.share.plate.repository;

import belvario.carpool.ride.share.plate.repository.cache.PlateCache;
import belvario.carpool.ride.share.plate.repository.network.NetworkPlateSource;
import belvario.carpool.ride.share.domain.PlateContext;
import belvario.carpool.ride.share.domain.ServiceDescriptor;
import belvario.carpool.ride.share.repository.PlateRepository;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.Single;

/**
 * Retrieves plates from both network and cache, combines them and updates shared cache upon new
 * network requests.
 */
public class CombinedPlateRepository implements PlateRepository
{
    /**
     * The field is typed as PlateSource, but the constructor accepts only a NetworkPlateSource.
     */
    private final PlateSource networkSource;

    private final PlateCache cache;

    public CombinedPlateRepository(NetworkPlateSource networkSource, PlateCache cache)
    {
        this.networkSource = networkSource;
        this.cache = cache;
    }

    /**
     * Results from a cache request and a network request are combined in order to
     * return the most up to date plates. This will update the cache with the data from
     * the network request.
     *
     * @param context The context of the request.
     * @return The retrieved plates.
     */
    @Override
    public Observable<List<ServiceDescriptor>> loadPlates(final PlateContext context)
    {
        // Load cached with non-empty.
        Observable<List<ServiceDescriptor>> cachedSubList = cache.fetchPlates(context)
                .toObservable()
                .filter(new Func1<List<ServiceDescriptor>, Boolean>()
                {
                    @Override
                    public Boolean call(List<ServiceDescriptor> cachedPlates)
                    {
                        // Returns false for an empty snapshot, so an empty cache is not offered as
                        // a result.
                        return !cachedPlates.isEmpty();
                    }
                });

        // Cache the network result.
        Observable<List<ServiceDescriptor>> networkSubList = networkSource.fetchPlates(context)
                .flatMap(new Func1<List<ServiceDescriptor>, Single<List<ServiceDescriptor>>>()
                {
                    @Override
                    public Single<List<ServiceDescriptor>> call(List<ServiceDescriptor> plates)
                    {
                        // Every network list replaces the cache contents, so an empty reply
                        // empties the cache. The list emitted is the one received; updateCache
                        // copies it into its own storage.
                        return cache.updateCache(plates).andThen(Single.just(plates));
                    }
                })
                .toObservable();

        // The cache branch is passed first and the network branch second.
        return Observable.concat(cachedSubList, networkSubList);

    }

    /**
     * Only the in-memory cache is cleared; the network source holds no plates.
     */
    @Override
    public rx.Completable clearCache()
    {
        return cache.clearCache();
    }

}
