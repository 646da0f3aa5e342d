package belvario.carpool.ride.share.di.provider.createtrip;

import a.a.c;
import a.a.f;
import belvario.carpool.ride.share.services.analytics.factories.CreateTripEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import javax.a.a_2;

/**
 * Delegates to provideCarScreenAnalytics, not provideAnalytics. It therefore yields
 * CreateTripEvents with the trip_create_car_screen label rather than a TripCreationFactory.
 */
public final class EditTripScreenAnalyticsProvider implements c {
    private final EditTripModule module;

    private final a_2<ResourceProvider> contextProvider;

    public EditTripScreenAnalyticsProvider(EditTripModule module, a_2<ResourceProvider> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static EditTripScreenAnalyticsProvider create(EditTripModule module, a_2<ResourceProvider> contextProvider) {
        return new EditTripScreenAnalyticsProvider(module, contextProvider);
    }

    @Override
    public Object get() {
        return provideCarScreenAnalytics();
    }

    public CreateTripEvents provideCarScreenAnalytics() {
        // A new CreateTripEvents is built on each call from the current ResourceProvider.
        return f.e(module.provideCarScreenAnalytics(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
