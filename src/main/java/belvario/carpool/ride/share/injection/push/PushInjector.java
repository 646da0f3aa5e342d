/*
 * Declares an injector that fills a PushStatisticsJob; its Builder creates it with no inputs.
 */
package belvario.carpool.ride.share.injection.push;

import belvario.carpool.ride.share.services.push.PushStatisticsJob;

public interface PushInjector {

    void inject(PushStatisticsJob pushStatisticsJob);

    public interface Builder {
        PushInjector build();
    }
}
