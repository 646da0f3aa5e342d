package belvario.carpool.ride.share.interactor.remoteflags;

import belvario.carpool.ride.share.services.remoteconfig.InsuranceConfig;

import rx.c_2;
import rx.functions.d;

/**
 * Booking counterpart of SecondaryFlagSource. It reads isInsuranceBookingShown and
 * getBookingInsuranceTitle.
 */
public class PrimaryFlagSource implements FlagSource {
    private final InsuranceConfig remoteConfig;

    public PrimaryFlagSource(InsuranceConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public c_2<String> fetchFlag() {
        // The shown-flag is read as soon as fetchFlag() is called. The title is read only when the
        // second function runs, so the two reads can happen at different times.
        return c_2.bT(remoteConfig.isInsuranceBookingShown())
                .e(new d<Boolean, Boolean>() {
                    @Override
                    public Boolean av(Boolean isShown) {
                        return isShown;
                    }
                })
                .f(new d<Boolean, c_2<String>>() {
                    @Override
                    public c_2<String> av(Boolean isShown) {
                        return c_2.bT(remoteConfig.getBookingInsuranceTitle());
                    }
                });
    }
}
