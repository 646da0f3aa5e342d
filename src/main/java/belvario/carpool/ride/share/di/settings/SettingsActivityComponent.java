/*
 * Declares what the settings screen's graph must provide. Builder.activity takes the
 * SettingsActivity, and build returns the component. The component injects the activity and
 * exposes an analytics ComponentView, an error handler, a RouterLifecycleBinder and a
 * PresenterLifecycle. Unlike PromoCodesComponent, it offers no subcomponent builder.
 */
package belvario.carpool.ride.share.di.settings;

import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.settings.SettingsActivity;

public interface SettingsActivityComponent {


    //
    // Requirements
    //

    void inject(SettingsActivity settingsActivity);
    ComponentView getTracker();
    ErrorComponent getExceptionHandler();
    RouterLifecycleBinder getInteractor();
    PresenterLifecycle getAdapter();



    //
    // Builder
    //

    interface Builder {

        Builder activity(SettingsActivity activity);


        SettingsActivityComponent build();
    }
}
