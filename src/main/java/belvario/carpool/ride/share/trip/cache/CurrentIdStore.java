package belvario.carpool.ride.share.trip.cache;

import belvario.carpool.ride.share.repository.CounterRepository;

import java.util.concurrent.Callable;

import rx.a_2;
import rx.c_2;

public class CurrentIdStore implements CounterRepository {
    /**
     * Null until setCurrentId runs, so getCurrentId can emit null.
     */
    private Long currentId = null;

    @Override
    public a_2 setCurrentId(final Long id) {
        return a_2.a(new rx.functions.a_2() {
            @Override
            public void pG() {
                currentId = id;
            }
        });
    }

    @Override
    public c_2<Long> getCurrentId() {
        // The field is read inside the Callable rather than captured here, so a value set after
        // this call is still seen.
        return c_2.f(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return readCurrentId();
            }

            public Long readCurrentId() throws Exception {
                return currentId;
            }
        });
    }
}
