/*
 * Holds one Boolean flag in memory behind FlagRepository: setFlag stores its value only when the
 * returned Completable is subscribed, and getFlag emits whatever value is held when getFlag is
 * called.
 */
package belvario.carpool.ride.share.data.flags;

import belvario.carpool.ride.share.repository.FlagRepository;

import rx.Observable;

public class FlagStore implements FlagRepository {

    /**
     * Starts as null, so getFlag before any saveFlag passes null to Observable.just.
     */
    private Boolean flag;

    @Override
    public rx.Completable setFlag(final Boolean value) {
        return rx.Completable.fromAction(new rx.functions.Action0() {
            @Override
            public void call() {
                flag = value;
            };
        });
    }

    @Override
    public Observable<Boolean> getFlag() {
        return Observable.just(flag);
    }

}
