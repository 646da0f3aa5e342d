/*
 * Provides CreateTripEvents for the car screen in the edit flow. Each request reads a
 * ResourceProvider from its provider and passes it to EditTripModule.provideCarScreenAnalytics.
 * get and provideCarScreenAnalytics return the same object, and the module builds a new
 * CreateTripEvents every time, so callers never share one.
 */
package belvario.carpool.ride.share.di.provider.createtrip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belvario.carpool.ride.share.services.analytics.factories.CreateTripEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import javax.inject.Provider;

public final class EditTripScreenAnalyticsProvider implements Factory {
    private final EditTripModule module;

    private final Provider<ResourceProvider> contextProvider;

    public EditTripScreenAnalyticsProvider(EditTripModule module, Provider<ResourceProvider> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static EditTripScreenAnalyticsProvider create(EditTripModule module, Provider<ResourceProvider> contextProvider) {
        return new EditTripScreenAnalyticsProvider(module, contextProvider);
    }

    @Override
    public Object get() {
        return provideCarScreenAnalytics();
    }

    /**
     * A null from the module raises NullPointerException with the quoted message.
     */
    public CreateTripEvents provideCarScreenAnalytics() {
        return Preconditions.checkNotNull(module.provideCarScreenAnalytics(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
