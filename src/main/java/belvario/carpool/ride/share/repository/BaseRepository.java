/*
 * Single contract for dropping cached data, reported only as completion or error.
 */
package belvario.carpool.ride.share.repository;

import rx.Completable;

public interface BaseRepository {
    Completable clearCache();
}
