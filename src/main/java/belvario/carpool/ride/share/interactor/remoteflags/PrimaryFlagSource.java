/*
 * Emits the booking insurance title from InsuranceConfig when the booking flag is on, and
 * otherwise completes without emitting.
 */
package belvario.carpool.ride.share.interactor.remoteflags;

import belvario.carpool.ride.share.services.remoteconfig.InsuranceConfig;

import rx.Observable;
import rx.functions.Func1;

public class PrimaryFlagSource implements FlagSource {
    private final InsuranceConfig remoteConfig;

    public PrimaryFlagSource(InsuranceConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Observable<String> fetchFlag() {
        // Observable.just evaluates its argument immediately, so the flag is read when fetchFlag
        // is called, not on subscribe; the title is read later, inside flatMap, once a subscriber
        // arrives and only if the flag was true.
        return Observable.just(remoteConfig.isInsuranceBookingShown())
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean isShown) {
                        return isShown;
                    }
                })
                .flatMap(new Func1<Boolean, Observable<String>>() {
                    @Override
                    public Observable<String> call(Boolean isShown) {
                        return Observable.just(remoteConfig.getBookingInsuranceTitle());
                    }
                });
    }
}
