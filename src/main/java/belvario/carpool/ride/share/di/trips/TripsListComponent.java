/*
 * Declares the trips list injection graph. It injects a TripsFragment, hands out two nested
 * builders and an ErrorComponent, and is assembled through its Builder.
 */
package belvario.carpool.ride.share.di.trips;

import belvario.carpool.ride.share.booking.di.PromoCodesViewGroupComponent;
import belvario.carpool.ride.share.plate.PlateViewGroupComponent;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.ui.trips.TripsFragment;

public interface TripsListComponent {

    void inject(TripsFragment tripsFragment);

    PlateViewGroupComponent.Builder provideRouter();

    PromoCodesViewGroupComponent.PromoCodesViewGroupComponentBuilder provideDataManager();

    ErrorComponent provideErrorHandler();

    /**
     * Every setter returns the builder, so the activity, fragment and module can be chained before
     * build().
     */
    public interface Builder {

        TripsListComponent build();

        Builder setActivity(android.support.v4.app.FragmentActivity activity);

        Builder setView(TripsFragment view);

        TripsListComponent.Builder setModule(TripsListModule module);
    }
}
