/*
 * Keeps ride search parameters in memory, keyed by car id, and gives each id a behavior subject
 * that replays the last saved value and any later saves. Saving, reading, clearing and deleting
 * are deferred: nothing happens until the returned Completable or Single is subscribed, and each
 * then runs under a lock on the store. Clearing or deleting drops entries without completing their
 * subjects. A later save for that id creates a new subject, so subscribers of the old one get
 * nothing more.
 */
package belvario.carpool.ride.share.cars;

import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.repository.SettingsRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Action0;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class CarStore implements SettingsRepository {
    /**
     * Plain HashMap, so every access is made inside a synchronized block on this store.
     */
    private final Map<Long, Entry> carsById;

    // Cached car together with the subject that publishes its updates
    private static class Entry {
        private RideSearchParams car;
        private final Subject<RideSearchParams, RideSearchParams> subject;

        /**
         * The car given here is stored but not emitted, so the subject holds no value until the
         * next save calls onNext.
         */
        private Entry(RideSearchParams car) {
            this.car = car;
            // SerializedSubject serializes onNext calls that may come from different threads.
            this.subject = new SerializedSubject<>(rx.subjects.BehaviorSubject.create());
        }
    }

    public CarStore() {
        this.carsById = new HashMap();
    }

    @Override
    public Completable saveRideSearchParams(final long carId, final RideSearchParams data) {
        return Completable.fromAction(new Action0() {
            @Override
            public void call() {
                // Locks the outer instance, the same monitor the non-deferred methods use with
                // synchronized (this).
                synchronized (CarStore.this) {
                    Entry entry = CarStore.this.carsById.get(Long.valueOf(carId));
                    if (entry == null) {
                        entry = new Entry(data);
                    } else {
                        // An existing entry is updated in place, so subscribers to its subject
                        // keep receiving values.
                        entry.car = data;
                    }
                    // onNext runs while the lock is held, so subscribers that do not switch
                    // threads run their code under it.
                    entry.subject.onNext(data);
                    // Needed for a new entry; for an existing one it re-puts the same object.
                    CarStore.this.carsById.put(Long.valueOf(carId), entry);
                }
            }
        });
    }

    @Override
    public Completable saveRideSearchParamsList(List<RideSearchParams> data) {
        Completable result;
        synchronized (this) {
            result = Completable.complete();
            for (RideSearchParams carDetails : data) {
                // Each item is keyed by its maxResults value, which CarMapper fills from the
                // vehicle's car id. The saves run in list order when the result is subscribed, so
                // with two items of the same id the later one wins. The lock only guards building
                // the chain.
                result = result.concatWith(saveRideSearchParams(carDetails.maxResults(), carDetails));
            }
        }
        return result;
    }

    @Override
    public Single<List<RideSearchParams>> observeRideSearchParams() {
        // Deferred, so each subscription takes a fresh snapshot list. Its order follows HashMap
        // iteration, not save order.
        return Single.defer(new Callable<Single<List<RideSearchParams>>>() {
            public Single<List<RideSearchParams>> readAll() throws Exception {
                Single<List<RideSearchParams>> result;
                synchronized (CarStore.this) {
                    List<RideSearchParams> disputeList = new ArrayList<>();
                    for (Entry entry : CarStore.this.carsById.values()) {
                        disputeList.add(entry.car);
                    }
                    result = Single.just(disputeList);
                }
                return result;
            }

            @Override
            public Single<List<RideSearchParams>> call() throws Exception {
                return readAll();
            }

        });
    }

    @Override
    public Completable clearRideSearchParams() {
        return Completable.fromAction(new Action0() {
            @Override
            public void call() {
                synchronized (CarStore.this) {
                    CarStore.this.carsById.clear();
                }
            }
        });
    }

    @Override
    public Single<RideSearchParams> observeRideSearchParam(final long carId) {
        return Single.defer(new Callable<Single<RideSearchParams>>() {
            public Single<RideSearchParams> readCar() throws Exception {
                RideSearchParams car;
                synchronized (CarStore.this) {
                    Entry entry = CarStore.this.carsById.get(Long.valueOf(carId));
                    // An unknown id yields DEFAULT without creating an entry, unlike
                    // getRideSearchParams.
                    RideSearchParams current = RideSearchParams.DEFAULT;
                    if (entry != null) {
                        current = entry.car;
                    }
                    car = current;
                }
                return Single.just(car);
            }

            @Override
            public Single<RideSearchParams> call() throws Exception {
                return readCar();
            }
        });
    }

    @Override
    public Completable deleteRideSearchParams(final long carId) {
        return Completable.fromAction(new Action0() {
            @Override
            public void call() {
                synchronized (CarStore.this) {
                    // The entry and its subject are dropped; existing subscribers are not
                    // completed.
                    CarStore.this.carsById.remove(Long.valueOf(carId));
                }
            }
        });
    }

    @Override
    public Observable<RideSearchParams> getRideSearchParams(long carId) {
        Entry entry;
        synchronized (this) {
            entry = this.carsById.get(Long.valueOf(carId));
            // Creates a placeholder entry holding DEFAULT, so a later save for this id publishes
            // to the subject returned here. Until then the subject emits nothing.
            if (entry == null) {
                entry = new Entry(RideSearchParams.DEFAULT);
                this.carsById.put(Long.valueOf(carId), entry);
            }
        }
        // Returned outside the lock; the subject never completes.
        return entry.subject;
    }
}
