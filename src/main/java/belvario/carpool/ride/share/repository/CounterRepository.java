package belvario.carpool.ride.share.repository;

import rx.Completable;
import rx.c_2;

/**
 * The read count is a boxed Long, so null can be passed.
 */
public interface CounterRepository {

    Completable updateCounter( Long readCount);

    c_2<Long> getCounter();
}
