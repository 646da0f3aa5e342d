/*
 * Declares the search-screen component. It injects a TripSearchFragment and exposes a set of
 * ComponentBase objects, builders for three other components, and an ErrorComponent. Its Builder
 * takes a SearchModule before build.
 */
package belvario.carpool.ride.share.injection.search;

import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.booking.di.PromoCodesViewGroupComponent;
import belvario.carpool.ride.share.di.ride.RideConfirmViewComponent;
import belvario.carpool.ride.share.plate.PlateViewGroupComponent;
import belvario.carpool.ride.share.ui.components.ComponentBase;
import belvario.carpool.ride.share.ui.search.TripSearchFragment;
import java.util.Set;

public interface SearchComponent {

    void inject(TripSearchFragment fragment);

    Set<ComponentBase> getComponents();

    RideConfirmViewComponent.RideConfirmViewComponentBuilder getFormComponent();

    PlateViewGroupComponent.Builder getStateComponent();

    PromoCodesViewGroupComponent.PromoCodesViewGroupComponentBuilder getSessionComponent();

    ErrorComponent getErrorReporter();

    interface Builder {
        /**
         * The module carries the fragment from which the search bindings are built.
         */
        Builder setModule(SearchModule module);
        SearchComponent build();
    }
}
