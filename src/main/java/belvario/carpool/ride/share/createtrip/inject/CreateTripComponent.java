/*
 * Dagger subcomponent for the first create-trip step, built from CreateTripModule with the step's
 * fragment supplied at build time.
 */
package belvario.carpool.ride.share.createtrip.inject;

import belvario.carpool.ride.share.di.ride.RideConfirmViewComponent.RideConfirmViewComponentBuilder;
import belvario.carpool.ride.share.ui.components.ComponentBase;
import belvario.carpool.ride.share.ui.createtrip.firststep.CreateTripFirstStepFragment;
import dagger.BindsInstance;
import dagger.Subcomponent;
import java.util.Set;

/**
 * Dependency injection component to inject the {@link CreateTripFirstStepFragment} class.
 */
@Subcomponent(modules = CreateTripModule.class)
public interface CreateTripComponent {

    @Subcomponent.Builder
    interface Builder {
        /**
         * Binding the fragment lets the module's navigator provider reach the fragment's child
         * fragment manager.
         */
        @BindsInstance
        Builder setView(CreateTripFirstStepFragment fragment);

        CreateTripComponent build();
    }

    void inject(CreateTripFirstStepFragment fragment);

    Set<ComponentBase> getComponents();

    RideConfirmViewComponentBuilder getTripRepository();
}
