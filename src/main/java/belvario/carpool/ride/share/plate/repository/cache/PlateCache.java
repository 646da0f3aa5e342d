package belvario.carpool.ride.share.plate.repository.cache;

import belvario.carpool.ride.share.plate.repository.PlateSource;
import belvario.carpool.ride.share.domain.PlateContext;
import belvario.carpool.ride.share.domain.ServiceDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.functions.Func1;
import rx.Single;

/**
 * Maintains a cache of plates held in memory.
 */
public class PlateCache implements PlateSource
{
    /**
     * A synchronized cache; this list should only be manipulated when a lock is held on the
     * cache object.
     */
    private final List<ServiceDescriptor> plates = new ArrayList<>();

    /**
     * @param plates new plates to store
     * @return An observable which completes once the cache has been updated.
     */
    public rx.Completable updateCache(final List<ServiceDescriptor> plates)
    {
        // The lock and the copy run inside the callback, not when updateCache itself is called.
        return Single
                .just(plates)
                .flatMapCompletable(
                        new Func1<List<ServiceDescriptor>, rx.Completable>()
                        {
                            @Override
                            public rx.Completable call(List<ServiceDescriptor> plates)
                            {
                                // The parameter shadows the field, so the field is reached through
                                // PlateCache.this. Clear and addAll happen under one lock, so a
                                // reader never sees a half-replaced list.
                                synchronized (PlateCache.this)
                                {
                                    PlateCache.this.plates.clear();
                                    PlateCache.this.plates.addAll(plates);
                                    return rx.Completable.complete();
                                }
                            }
                        });
    }

    /**
     * @param context ignored
     * @return An observable which emits the current state of the cache.
     */
    @Override
    public Single<List<ServiceDescriptor>> fetchPlates(PlateContext context)
    {
        // The context is never read. An empty cache yields an empty list, never null.
        return Single.fromCallable(
                new Callable<List<ServiceDescriptor>>()
                {
                    @Override
                    public List<ServiceDescriptor> call() throws Exception
                    {
                        synchronized (PlateCache.this)
                        {
                            // Snapshot so later cache updates don't change an emitted list.
                            return new ArrayList<>(plates);
                        }
                    }
                });
    }


    /**
     * @return An observable that clears the local model cache
     */
    public rx.Completable clearCache()
    {
        return rx.Completable.fromAction(
                new rx.functions.Action0()
                {
                    @Override
                    public void call()
                    {
                        // This uses the same lock as updates and reads, as the rule on the field
                        // requires.
                        synchronized (PlateCache.this)
                        {
                            plates.clear();
                        }
                    }
                });
    }
}
