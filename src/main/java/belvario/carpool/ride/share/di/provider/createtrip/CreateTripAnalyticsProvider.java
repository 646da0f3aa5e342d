package belvario.carpool.ride.share.di.provider.createtrip;

import a.a.c;
import a.a.f;
import belvario.carpool.ride.share.services.analytics.factories.TripCreationFactory;
import belvario.carpool.ride.share.ui.createtrip.editcar.AddCarFragment;
import javax.a.a_2;

/**
 * Supplies a new TripCreationFactory labelled with car_create_screen on each get().
 */
public final class CreateTripAnalyticsProvider implements c {
    private final CreateTripModule module;
    private final a_2<AddCarFragment> activityProvider;

    public CreateTripAnalyticsProvider(CreateTripModule module, a_2<AddCarFragment> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static CreateTripAnalyticsProvider create(CreateTripModule module, a_2<AddCarFragment> activityProvider) {
        return new CreateTripAnalyticsProvider(module, activityProvider);
    }

    @Override
    public Object get() {
        return provideAnalytics();
    }

    public TripCreationFactory provideAnalytics() {
        // The AddCarFragment is fetched only now. It must already resolve string resources,
        // because CreateTripModule reads the label from it.
        return f.e(module.provideAnalytics(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
