package belvario.carpool.ride.share.api.push;

import rx.c_2;

/**
 * Supplies the device push token. See FirebasePushTokenSource for how an empty token is handled.
 */
public interface PushTokenSource {

    c_2<String> getPushToken();
}
