package belvario.carpool.ride.share.a.flags;

import belvario.carpool.ride.share.repository.FlagRepository;

import rx.c_2;

public class FlagStore implements FlagRepository {

    /**
     * Starts as null, so getFlag before any saveFlag passes null to c_2.bT.
     */
    private Boolean flag;

    @Override
    public rx.a_2 saveFlag(final Boolean value) {
        return rx.a_2.a(new rx.functions.a_2() {
            @Override
            public void pG() {
                flag = value;
            };
        });
    }

    @Override
    public c_2<Boolean> getFlag() {
        return c_2.bT(flag);
    }

}
