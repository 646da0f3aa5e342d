/*
 * Serves the ConsoleLogger from ServiceModule through the Dagger Factory interface; with no
 * dependencies, each get() simply calls the module again.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.logging.ConsoleLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideServiceFactory implements Factory {
    private final ServiceModule module;

    public ProvideServiceFactory(ServiceModule serviceModule) {
        this.module = serviceModule;
    }

    public static ProvideServiceFactory create(ServiceModule serviceModule) {
        return new ProvideServiceFactory(serviceModule);
    }

    @Override
    public Object get() {
        return provideServiceHandler();
    }

    public ConsoleLogger provideServiceHandler() {
        // With the shown ServiceModule this is a new NoOpLogger on each call.
        return Preconditions.checkNotNull(
                this.module.provideServiceHandlerFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
