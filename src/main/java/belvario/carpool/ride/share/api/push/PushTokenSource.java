/*
 * Contract for obtaining the device's push token as an Observable string.
 */
package belvario.carpool.ride.share.api.push;

import rx.Observable;

public interface PushTokenSource {

    Observable<String> getPushToken();
}
