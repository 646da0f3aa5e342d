/*
 * Declares the fragment-level graph. Once its builder receives a RepeatTripFragment, the component
 * injects that fragment and exposes a ComponentView and a PresenterLifecycle, the types that
 * RepeatTripModule's providePresenter and provideView return.
 */
package belvario.carpool.ride.share.repeattrip.di;

import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripFragment;

public interface RepeatTripFragmentComponent {

    void inject(RepeatTripFragment repeatTripFragment);

    ComponentView getPresenterView();

    PresenterLifecycle getViewComponent();

    interface RepeatTripFragmentComponentBuilder {

        RepeatTripFragmentComponentBuilder setFragment(RepeatTripFragment fragment);

        RepeatTripFragmentComponent build();
    }
}
