package belvario.carpool.ride.share.api.push;

import rx.a_2;

public interface PushSubscriber {

    /**
     * Sends the given push token for subscription. See PushSubscriberImpl.
     */
    a_2 subscribe(String token);
}
