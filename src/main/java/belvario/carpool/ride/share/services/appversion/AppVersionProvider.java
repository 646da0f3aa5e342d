package belvario.carpool.ride.share.services.appversion;

import rx.g;

/**
 * Implementations deliver the app version name through the returned g.
 */
public interface AppVersionProvider {
    g<String> getAppVersion();
}
