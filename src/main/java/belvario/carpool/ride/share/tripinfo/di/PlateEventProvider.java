/*
 * Supplies ClickEvents for the blocked-trip plate. providePlateEventFactory takes a
 * ResourceProvider and calls TripDialogModule.createPlateEventFactory, which builds ClickEvents
 * from the R.string.blocked_trip_plate text. get() forwards there, so each call looks the string
 * up again and returns a new instance.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.services.analytics.factories.ClickEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlateEventProvider implements Factory<ClickEvents> {

    private final TripDialogModule module;

    private final Provider<ResourceProvider> contextProvider;

    public PlateEventProvider(TripDialogModule module, Provider<ResourceProvider> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PlateEventProvider create(TripDialogModule module, Provider<ResourceProvider> contextProvider) {
        return new PlateEventProvider(module, contextProvider);
    }

    @Override
    public ClickEvents get() {
        return providePlateEventFactory();
    }

    public ClickEvents providePlateEventFactory() {
        // A null from the module raises NullPointerException with this message.
        return Preconditions.checkNotNull(module.createPlateEventFactory(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
