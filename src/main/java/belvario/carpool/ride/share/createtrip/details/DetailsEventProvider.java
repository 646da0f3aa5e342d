/*
 * Supplies the details screen's TripOptionsEvents as a Dagger Factory binding. get resolves a
 * ResourceProvider from the injected provider and passes it to DetailsModule.provideScreenEvent,
 * then rejects a null result. Nothing is cached, so every get builds a new TripOptionsEvents.
 */
package belvario.carpool.ride.share.createtrip.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import belvario.carpool.ride.share.services.analytics.factories.TripOptionsEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public final class DetailsEventProvider implements Factory<TripOptionsEvents> {
    private final DetailsModule module;

    private final Provider<ResourceProvider> context;

    public DetailsEventProvider(DetailsModule module, Provider<ResourceProvider> context) {
        this.module = module;
        this.context = context;
    }

    @Override
    public TripOptionsEvents get() {
        return provideScreenEvent();
    }

    public static DetailsEventProvider create(DetailsModule module,
                                              Provider<ResourceProvider> context) {
        return new DetailsEventProvider(module, context);
    }

    public TripOptionsEvents provideScreenEvent() {
        // A null from the module throws NullPointerException with this message, so the failure
        // surfaces here and not at the injection site.
        return Preconditions.checkNotNull(module.provideScreenEvent(context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
