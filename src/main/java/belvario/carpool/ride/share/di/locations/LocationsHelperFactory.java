/*
 * Provides the locations screen's Navigator by passing a FragmentActivity and a ChromeNavigator to
 * LocationsModule.createHelper. A Navigator of this kind is what LocationsModule.createStateStore
 * combines with a Router to make a RouterLifecycleBinder.
 */
package belvario.carpool.ride.share.di.locations;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the Navigator helper built from the FragmentActivity and the ChromeNavigator. Both
 * providers are asked again on every get(), and a new helper is built each time.
 */
public final class LocationsHelperFactory implements Factory<Navigator> {
    private final LocationsModule module;
    private final Provider<FragmentActivity> activityProvider;
    /**
     * Supplies the ChromeNavigator that becomes the helper's second constructor argument.
     */
    private final Provider<ChromeNavigator> sessionProvider;

    public LocationsHelperFactory(LocationsModule module,
                                   Provider<FragmentActivity> activityProvider,
                                   Provider<ChromeNavigator> sessionProvider) {

        this.module = module;
        this.activityProvider = activityProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Navigator get() {
        return provideHelper();
    }

    public static LocationsHelperFactory create(LocationsModule module,
                                                    Provider<FragmentActivity> activityProvider,
                                                    Provider<ChromeNavigator> sessionProvider) {
        // Only stores the module and providers; neither provider is called until get().
        return new LocationsHelperFactory(
                module, activityProvider, sessionProvider);
    }

    public Navigator provideHelper() {
        // The activity is fetched before the ChromeNavigator, matching createHelper's parameter
        // order; a null result throws NullPointerException with the message shown.
        return Preconditions.checkNotNull(
                module.createHelper(activityProvider.get(), sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
