/*
 * Saves a single string and streams it back.
 */
package belvario.carpool.ride.share.repository;

import rx.Completable;
import rx.Observable;

public interface TextRepository {
    Completable saveText(String number);

    Observable<String> getText();
}
