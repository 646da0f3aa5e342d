/*
 * Builds the objects the standalone car-edit activity needs, without any constructor state. These
 * are a RideRepositoryImpl, a DefaultActivityRouter navigator, a Router store, a
 * RouterLifecycleBinder joining a store and a navigator, and an analytics TripCreationFactory
 * named from the activity's string resource. Every method creates a new object per call, so any
 * sharing of an instance depends on how the calling factories are scoped.
 */
package belvario.carpool.ride.share.caredit.di;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.interactor.ride.RideRepository;
import belvario.carpool.ride.share.interactor.ride.RideRepositoryImpl;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.DefaultActivityRouter;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.repository.SettingsRepository;
import belvario.carpool.ride.share.services.analytics.factories.TripCreationFactory;
import belvario.carpool.ride.share.ui.car.CarEditStandaloneActivity;

public class CarEditStandaloneModule {

    RideRepository provideInteractor(SettingsRepository repository) {
        // Unlike CarEditModule, this module receives no ride id, so the repository always gets the
        // constant -2L.
        return new RideRepositoryImpl(repository, -2L);
    }

    Navigator provideDialogs(FragmentActivity fragmentManager, ChromeNavigator navigator) {
        return new DefaultActivityRouter(fragmentManager, navigator);
    }

    /**
     * Takes whichever Router and Navigator the caller resolves; nothing here ties them to the
     * instances from provideRideStore or provideDialogs.
     */
    RouterLifecycleBinder provideCarService(Router store, Navigator navigator) {
        return new RouterLifecycleBinder(store, navigator);
    }

    TripCreationFactory provideScreen(CarEditStandaloneActivity activity) {
        return new TripCreationFactory(activity.getString(R.string.car_edit_screen));
    }

    Router provideRideStore() {
        return new Router();
    }
}
