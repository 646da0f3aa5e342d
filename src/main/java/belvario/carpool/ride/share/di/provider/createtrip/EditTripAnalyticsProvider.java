/*
 * Builds the TripCreationFactory for the edit-car screen. On each request it fetches the
 * EditCarFragment from its provider and passes it to EditTripModule.provideAnalytics, which names
 * the factory from the fragment's string resource. The fragment must be attached to a context when
 * get runs, as Fragment.getString needs one.
 */
package belvario.carpool.ride.share.di.provider.createtrip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belvario.carpool.ride.share.services.analytics.factories.TripCreationFactory;
import belvario.carpool.ride.share.ui.createtrip.editcar.EditCarFragment;
import javax.inject.Provider;

public final class EditTripAnalyticsProvider implements Factory {
    private final EditTripModule module;

    private final Provider<EditCarFragment> activityProvider;

    public EditTripAnalyticsProvider(EditTripModule module, Provider<EditCarFragment> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static EditTripAnalyticsProvider create(EditTripModule module, Provider<EditCarFragment> activityProvider) {
        return new EditTripAnalyticsProvider(module, activityProvider);
    }

    @Override
    public Object get() {
        return provideAnalytics();
    }

    /**
     * A null from the module raises NullPointerException with the quoted message.
     */
    public TripCreationFactory provideAnalytics() {
        return Preconditions.checkNotNull(module.provideAnalytics(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
