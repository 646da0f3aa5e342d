/*
 * Declares the About screen's injection contract. The builder takes the AboutActivity and build()
 * returns the component. The component then injects that activity and exposes its route binder,
 * error handler and presenter lifecycle.
 */
package belvario.carpool.ride.share.about.di;

import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.about.AboutActivity;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;

public interface AboutComponent {
    void inject(AboutActivity activity);

    RouterLifecycleBinder getRideGateway();

    ErrorComponent getErrorHandler();

    PresenterLifecycle getAboutView();

    interface AboutComponentBuilder {
        AboutComponentBuilder setActivity(AboutActivity activity);
        AboutComponent build();
    }
}
