/*
 * Wraps the token in a SubscribeRequest and sends it through PushApi. The AuthResponse is
 * discarded, so callers see only completion or the error.
 */
package belvario.carpool.ride.share.api.push;

import belvario.carpool.ride.share.api.push.request.SubscribeRequest;

import rx.Completable;

public class PushSubscriberImpl implements PushSubscriber {

    private final PushApi pushApi;


    public PushSubscriberImpl(PushApi pushApi) {
        this.pushApi = pushApi;
    }

    @Override
    public Completable subscribe(String token) {
        SubscribeRequest subscribeRequest = new SubscribeRequest(token);
        return Completable.fromObservable(pushApi.subscribe(subscribeRequest));
    }
}
