/*
 * Contract for registering a push token, which completes or fails without emitting a value.
 */
package belvario.carpool.ride.share.api.push;

import rx.Completable;

public interface PushSubscriber {

    Completable subscribe(String token);
}
