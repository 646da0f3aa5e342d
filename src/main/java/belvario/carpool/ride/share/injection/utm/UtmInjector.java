/*
 * Declares an injector that fills a UtmHandlingService; its Builder needs no inputs before build.
 */
package belvario.carpool.ride.share.injection.utm;

import belvario.carpool.ride.share.services.analytics.UtmHandlingService;

public interface UtmInjector {

    void inject(UtmHandlingService service);

    public interface Builder {
        UtmInjector build();
    }
}
