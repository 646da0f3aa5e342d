package belvario.carpool.ride.share.user;

import belvario.carpool.ride.share.domain.RideSettings2;
import belvario.carpool.ride.share.repository.ReportRepository;

import java.util.concurrent.Callable;

import rx.Completable;
import rx.Observable;
import rx.functions.Action0;

public class UserStore implements ReportRepository {

    private RideSettings2 user;

    /**
     * Package-private, so instances come from UserStoreFactory.
     */
    UserStore() {
    }

    /**
     * Assigns only when the returned Completable is subscribed.
     */
    @Override
    public Completable saveReportSettings(final RideSettings2 value) {
        return Completable.fromAction(new Action0() {
            @Override
            public void call() {
                user = value;
            }
        });
    }

    /**
     * Reads the field at subscription time, so each subscriber sees the latest user. It is null
     * until one is set.
     */
    @Override
    public Observable<RideSettings2> getReportSettings() {
        return Observable.fromCallable(new Callable<RideSettings2>() {
            @Override
            public RideSettings2 call() throws Exception {
                return loadUser();
            }

            private RideSettings2 loadUser() throws Exception {
                return user;
            }
        });
    }

}
