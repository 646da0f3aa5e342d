package belvario.carpool.ride.share.di.provider.createtrip;

import a.a.c;
import a.a.f;
import belvario.carpool.ride.share.services.analytics.factories.TripCreationFactory;
import belvario.carpool.ride.share.ui.createtrip.editcar.EditCarFragment;
import javax.a.a_2;

/**
 * Supplies a new TripCreationFactory labelled car_edit_screen on each get().
 */
public final class EditTripAnalyticsProvider implements c {
    private final EditTripModule module;

    private final a_2<EditCarFragment> activityProvider;

    public EditTripAnalyticsProvider(EditTripModule module, a_2<EditCarFragment> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static EditTripAnalyticsProvider create(EditTripModule module, a_2<EditCarFragment> activityProvider) {
        return new EditTripAnalyticsProvider(module, activityProvider);
    }

    @Override
    public Object get() {
        return provideAnalytics();
    }

    public TripCreationFactory provideAnalytics() {
        // The EditCarFragment is fetched only now. It must already resolve string resources,
        // because EditTripModule reads the label from it.
        return f.e(module.provideAnalytics(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
