/*
 * Supplies a ChooseEvents by handing a ResourceProvider, taken from the stored provider, to
 * SuggestedMeetPointsModule.provideSuggestedEventFactory. Each get call fetches a ResourceProvider
 * again and calls the module again, so this factory keeps no instance between calls.
 */
package belvario.carpool.ride.share.di.core;

import belvario.carpool.ride.share.services.analytics.factories.ChooseEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsFactoryFactory implements Factory<ChooseEvents> {

    private final javax.inject.Provider<ResourceProvider> serviceProvider;
private final belvario.carpool.ride.share.di.core.SuggestedMeetPointsModule module;

    public AnalyticsFactoryFactory(SuggestedMeetPointsModule module, javax.inject.Provider<ResourceProvider> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ChooseEvents get() {
        return provideAnalyticsFactory();
    }

    public static AnalyticsFactoryFactory create(SuggestedMeetPointsModule module, javax.inject.Provider<ResourceProvider> serviceProvider) {
        return new AnalyticsFactoryFactory(module, serviceProvider);
    }

    /**
     * The ResourceProvider is resolved before the module is called. If the module returns null,
     * checkNotNull throws a NullPointerException with the given message instead of returning null.
     */
    public ChooseEvents provideAnalyticsFactory() {
        return Preconditions.checkNotNull(module.provideSuggestedEventFactory(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

}
