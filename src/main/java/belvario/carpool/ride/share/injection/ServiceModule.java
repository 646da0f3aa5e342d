/*
 * Supplies the ConsoleLogger binding, returning a new NoOpLogger on each call of its one method.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.logging.ConsoleLogger;
import belvario.carpool.ride.share.services.logging.NoOpLogger;

public class ServiceModule {
    ConsoleLogger provideServiceHandlerFactory() {
        return new NoOpLogger();
    }
}
