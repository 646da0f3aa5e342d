/*
 * Supplies the screen's Router by resolving FragmentArgs and a FragmentActivity and passing both
 * to MyTripsModule.provideAdapter. That method asks whatever the args' getRouter returns to create
 * a router for the activity.
 */
package belvario.carpool.ride.share.di.mytrips;

import android.support.v4.app.FragmentActivity;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.ui.components.FragmentArgs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripsViewFactory implements Factory<Router> {

    private final javax.inject.Provider<FragmentArgs> argsProvider;
    private final javax.inject.Provider<FragmentActivity> activityProvider;
private final belvario.carpool.ride.share.di.mytrips.MyTripsModule module;

    public TripsViewFactory(MyTripsModule module, javax.inject.Provider<FragmentArgs> argsProvider, javax.inject.Provider<FragmentActivity> activityProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public Router get() {
        return provideTripsView();
    }

    public static TripsViewFactory create(MyTripsModule module, javax.inject.Provider<FragmentArgs> argsProvider, javax.inject.Provider<FragmentActivity> activityProvider) {
        return new TripsViewFactory(module, argsProvider, activityProvider);
    }

    /**
     * The args are resolved before the activity, following argument order, and each call repeats
     * both lookups and the module call. A null Router raises a NullPointerException instead of
     * being returned.
     */
    public Router provideTripsView() {
        return Preconditions.checkNotNull(module.provideAdapter(argsProvider.get(), activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

}
