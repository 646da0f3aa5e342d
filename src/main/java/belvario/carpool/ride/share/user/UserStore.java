/*
 * Holds one TripDetailsData in memory, null until saved, behind a Completable that stores it on
 * subscription and an Observable that reads it.
 */
package belvario.carpool.ride.share.user;

import belvario.carpool.ride.share.domain.TripDetailsData;
import belvario.carpool.ride.share.repository.ReportRepository;

import java.util.concurrent.Callable;

import rx.Completable;
import rx.Observable;
import rx.functions.Action0;

public class UserStore implements ReportRepository {

    private TripDetailsData user;

    UserStore() {
    }

    @Override
    public Completable saveReportSettings(final TripDetailsData value) {
        return Completable.fromAction(new Action0() {
            @Override
            public void call() {
                user = value;
            }
        });
    }

    @Override
    public Observable<TripDetailsData> getReportSettings() {
        // fromCallable reads the field at subscription time, so a save completed before
        // subscribing is seen; before any save, the emitted value is null.
        return Observable.fromCallable(new Callable<TripDetailsData>() {
            @Override
            public TripDetailsData call() throws Exception {
                return loadUser();
            }

            private TripDetailsData loadUser() throws Exception {
                return user;
            }
        });
    }

}
