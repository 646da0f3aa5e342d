/*
 * Provides the EventStream for push handling by looking it up in the ServiceLocator of the given
 * application; nothing is constructed here.
 */
package belvario.carpool.ride.share.injection.push;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.services.events.EventStream;
import belvario.carpool.ride.share.util.ServiceLocator;

public class PushModule {

    EventStream providePushService(BelvaRioApplication applicationContext) {
        return ServiceLocator.from(applicationContext).get(EventStream.class);
    }
}
