/*
 * Supplies TripDetailsEvents for the add-car case. get() forwards to provideAddCarEventFactory,
 * which fetches a ResourceProvider and calls TripDialogModule.createAddCarEventFactory. Each call
 * produces a new TripDetailsEvents tagged "AddCar".
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.services.analytics.factories.TripDetailsEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddCarEventProvider implements Factory<TripDetailsEvents> {

    private final TripDialogModule module;

    /**
     * Read once per provideAddCarEventFactory call, not at construction.
     */
    private final Provider<ResourceProvider> contextProvider;

    public AddCarEventProvider(TripDialogModule module, Provider<ResourceProvider> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AddCarEventProvider create(TripDialogModule module, Provider<ResourceProvider> contextProvider) {
        return new AddCarEventProvider(module, contextProvider);
    }

    @Override
    public TripDetailsEvents get() {
        return provideAddCarEventFactory();
    }

    public TripDetailsEvents provideAddCarEventFactory() {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.createAddCarEventFactory(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
