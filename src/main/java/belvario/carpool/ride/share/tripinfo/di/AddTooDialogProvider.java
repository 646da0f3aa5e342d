/*
 * Produces AddTooDialogEventFactory objects from TripDetailsModule, not TripDialogModule.
 * provideAddTooDialogEventFactory fetches a ResourceProvider and calls
 * createAddTooDialogEventFactory, which fixes the source to From.RIDE. get() only forwards, and
 * every call builds a new factory.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.services.analytics.factories.AddTooDialogEventFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddTooDialogProvider implements Factory<AddTooDialogEventFactory> {

    private final TripDetailsModule module;

    /**
     * Asked for a ResourceProvider each time an event factory is built.
     */
    private final Provider<ResourceProvider> contextProvider;

    public AddTooDialogProvider(TripDetailsModule module, Provider<ResourceProvider> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AddTooDialogProvider create(TripDetailsModule module, Provider<ResourceProvider> contextProvider) {
        return new AddTooDialogProvider(module, contextProvider);
    }

    @Override
    public AddTooDialogEventFactory get() {
        return provideAddTooDialogEventFactory();
    }

    public AddTooDialogEventFactory provideAddTooDialogEventFactory() {
        // A null module result raises NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.createAddTooDialogEventFactory(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
