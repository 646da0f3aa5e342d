/*
 * Supplies the confirm screen's NextStepEvents as a Dagger Factory binding. get resolves a
 * ResourceProvider from the injected provider and hands it to ConfirmModule.provideScreenEvent,
 * then rejects a null result. Nothing is cached, so every get builds a new NextStepEvents.
 */
package belvario.carpool.ride.share.createtrip.confirm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import belvario.carpool.ride.share.services.analytics.factories.NextStepEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public final class ConfirmEventProvider implements Factory<NextStepEvents> {
    private final ConfirmModule module;

    private final Provider<ResourceProvider> context;

    public ConfirmEventProvider(ConfirmModule module, Provider<ResourceProvider> context) {
        this.module = module;
        this.context = context;
    }

    @Override
    public NextStepEvents get() {
        return provideScreenEvent();
    }

    public static ConfirmEventProvider create(ConfirmModule module, Provider<ResourceProvider> context) {
        return new ConfirmEventProvider(module, context);
    }

    public NextStepEvents provideScreenEvent() {
        // A null from the module throws NullPointerException with this message, so the failure
        // surfaces here and not at the injection site.
        return Preconditions.checkNotNull(module.provideScreenEvent(context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
