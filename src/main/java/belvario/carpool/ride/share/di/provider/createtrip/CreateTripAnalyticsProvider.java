/*
 * Builds the TripCreationFactory for the add-car screen. Each request fetches the AddCarFragment
 * from its provider and passes it to CreateTripModule.provideAnalytics, which reads the screen
 * name string from that fragment. The fragment must be attached to a context when get runs,
 * because Fragment.getString needs one.
 */
package belvario.carpool.ride.share.di.provider.createtrip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belvario.carpool.ride.share.services.analytics.factories.TripCreationFactory;
import belvario.carpool.ride.share.ui.createtrip.editcar.AddCarFragment;
import javax.inject.Provider;

public final class CreateTripAnalyticsProvider implements Factory {
    private final CreateTripModule module;
    private final Provider<AddCarFragment> activityProvider;

    public CreateTripAnalyticsProvider(CreateTripModule module, Provider<AddCarFragment> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static CreateTripAnalyticsProvider create(CreateTripModule module, Provider<AddCarFragment> activityProvider) {
        return new CreateTripAnalyticsProvider(module, activityProvider);
    }

    @Override
    public Object get() {
        return provideAnalytics();
    }

    /**
     * A null from the module throws NullPointerException with the quoted message.
     */
    public TripCreationFactory provideAnalytics() {
        return Preconditions.checkNotNull(module.provideAnalytics(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
