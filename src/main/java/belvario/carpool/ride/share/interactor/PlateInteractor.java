/*
 * Loads plate data for a context from the plate repository and can clear that repository's cache.
 * Loading subscribes on io and observes on the Android main thread by default, while clearCache is
 * returned without any scheduler.
 */
package belvario.carpool.ride.share.interactor;

import belvario.carpool.ride.share.domain.PlateContext;
import belvario.carpool.ride.share.domain.ServiceDescriptor;
import belvario.carpool.ride.share.repository.PlateRepository;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlateInteractor {

    private final PlateRepository plateRepository;
    private Scheduler observeScheduler;
    private Scheduler subscribeScheduler;

    public PlateInteractor(PlateRepository plateRepository) {
        this(plateRepository, Schedulers.io(), AndroidSchedulers.mainThread());
    }

    /**
     * Takes the subscribe scheduler before the observe scheduler, which is the opposite of
     * CopyTripInteractor and TripListInteractor.
     */
    public PlateInteractor(PlateRepository plateRepository,
                           Scheduler subscribeScheduler,
                           Scheduler observeScheduler) {
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
        this.plateRepository = plateRepository;
    }

    public Observable<List<ServiceDescriptor>> loadPlates(PlateContext ctx) {
        return plateRepository
                .loadPlates(ctx)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    /**
     * The repository's Completable is returned with no scheduler applied, so it runs on the
     * subscriber's thread unless the repository chooses one.
     */
    public Completable clearCache() {
        return plateRepository.clearCache();
    }
}
