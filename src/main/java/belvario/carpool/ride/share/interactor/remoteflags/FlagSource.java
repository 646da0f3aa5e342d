/*
 * Single-method contract for a source that emits an optional configured title as an Observable.
 */
package belvario.carpool.ride.share.interactor.remoteflags;

import rx.Observable;

public interface FlagSource {
    Observable<String> fetchFlag();
}
