/*
 * Produces the DatesEventFactory for the repeat trip dialog. It resolves a ResourceProvider and
 * passes it to MyTripsModule.provideRepeatDialogName, which reads the repeat_trip_suggest_dialog
 * string.
 */
package belvario.carpool.ride.share.di.mytrips;

import belvario.carpool.ride.share.services.analytics.factories.DatesEventFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepeatDialogNameFactory implements Factory<DatesEventFactory> {

    private final javax.inject.Provider<ResourceProvider> serviceProvider;
private final belvario.carpool.ride.share.di.mytrips.MyTripsModule module;

    public RepeatDialogNameFactory(MyTripsModule module, javax.inject.Provider<ResourceProvider> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public DatesEventFactory get() {
        return provideRepeatDialogName();
    }

    public static RepeatDialogNameFactory create(MyTripsModule module, javax.inject.Provider<ResourceProvider> serviceProvider) {
        return new RepeatDialogNameFactory(module, serviceProvider);
    }

    /**
     * No instance is kept, so every call reads the resource through a freshly fetched provider
     * value and builds a new factory; a null result raises NullPointerException.
     */
    public DatesEventFactory provideRepeatDialogName() {
        return Preconditions.checkNotNull(module.provideRepeatDialogName(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

}
