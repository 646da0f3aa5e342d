package belvario.carpool.ride.share.repository;

import rx.Completable;
import rx.c_2;

/**
 * The flag is a boxed Boolean, so null can be passed.
 */
public interface FlagRepository {
    Completable setFlag(Boolean flag);

    c_2<Boolean> getFlag();

}
