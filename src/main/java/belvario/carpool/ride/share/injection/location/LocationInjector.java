/*
 * Declares an injector that fills a RefreshLocationService; its Builder takes that service before
 * build.
 */
package belvario.carpool.ride.share.injection.location;

import belvario.carpool.ride.share.services.location.RefreshLocationService;

public interface LocationInjector {

    void inject(RefreshLocationService service);

    public interface Builder {

        Builder setService(RefreshLocationService service);

        LocationInjector build();
    }
}
