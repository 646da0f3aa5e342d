/*
 * Contract for asynchronously supplying the application's version as a string.
 */
package belvario.carpool.ride.share.services.appversion;

import rx.Single;

public interface AppVersionProvider {
    Single<String> getAppVersion();
}
