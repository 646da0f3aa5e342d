package belvario.carpool.ride.share.plate.repository.cache;

import belvario.carpool.ride.share.plate.repository.PlateSource;
import belvario.carpool.ride.share.domain.PlateContext;
import belvario.carpool.ride.share.domain.ServiceDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.functions.d;
import rx.g;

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
    public rx.a_2 updateCache(final List<ServiceDescriptor> plates)
    {
        // The lock and the copy run inside the callback, not when updateCache itself is called.
        return g
                .bV(plates)
                .p(
                        new d<List<ServiceDescriptor>, rx.a_2>()
                        {
                            @Override
                            public rx.a_2 av(List<ServiceDescriptor> plates)
                            {
                                // The parameter shadows the field, so the field is reached through
                                // PlateCache.this. Clear and addAll happen under one lock, so a
                                // reader never sees a half-replaced list.
                                synchronized (PlateCache.this)
                                {
                                    PlateCache.this.plates.clear();
                                    PlateCache.this.plates.addAll(plates);
                                    return rx.a_2.bAl();
                                }
                            }
                        });
    }

    /**
     * @param context ignored
     * @return An observable which emits the current state of the cache.
     */
    @Override
    public g<List<ServiceDescriptor>> fetchPlates(PlateContext context)
    {
        // The context is never read. An empty cache yields an empty list, never null.
        return g.g(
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
    public rx.a_2 clearCache()
    {
        return rx.a_2.a(
                new rx.functions.a_2()
                {
                    @Override
                    public void pG()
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
