/*
 * Provider methods for the country-picker screen. The router is looked up in a ScreenStore passed
 * in. The binder and presenter lifecycle are built new on each call.
 */
package belvario.carpool.ride.share.di.auth.phone;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.navigation.ScreenStore;
import belvario.carpool.ride.share.ui.auth.CountryPicker;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;

public class CountriesModule {
    Router provideCountries(ScreenStore store) {
        // Uses the fixed key "countries", so every call with the same store asks for the same
        // entry.
        return store.getStore("countries");
    }

    RouterLifecycleBinder createSession(Router router, Navigator navigator) {
        return new RouterLifecycleBinder(router, navigator);
    }

    PresenterLifecycle createComponent(CountryPicker countryPicker) {
        return new PresenterLifecycle(countryPicker);
    }
}
