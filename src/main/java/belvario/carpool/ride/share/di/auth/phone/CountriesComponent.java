/*
 * Contract for the country-picker screen's dependency graph. The Builder receives the
 * AuthCountriesActivity through setView before build(). The built component injects that activity
 * and exposes its error, presenter-lifecycle and router-binder objects.
 */
package belvario.carpool.ride.share.di.auth.phone;

import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.auth.AuthCountriesActivity;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;

public interface CountriesComponent {
    ErrorComponent getErrorComponent();
    PresenterLifecycle getPresenterLifecycle();
    RouterLifecycleBinder getRouterLifecycleBinder();
    void inject(AuthCountriesActivity countriesActivity);

    interface Builder {
        Builder setView(AuthCountriesActivity view);
        CountriesComponent build();
    }
}
