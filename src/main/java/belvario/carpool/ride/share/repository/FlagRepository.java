/*
 * Stores and streams a single Boolean flag; setFlag takes a boxed value.
 */
package belvario.carpool.ride.share.repository;

import rx.Completable;
import rx.Observable;

public interface FlagRepository {
    Completable setFlag(Boolean flag);

    Observable<Boolean> getFlag();

}
