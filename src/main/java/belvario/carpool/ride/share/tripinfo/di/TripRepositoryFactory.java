/*
 * Supplies a Router for trip screens. provideRepository obtains a FragmentActivity from its
 * provider and passes it to TripInfoModule.provideTripDetails. get() forwards there, so the
 * activity is requested again on every call.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.navigation.Router;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TripRepositoryFactory implements Factory<Router> {

    private final TripInfoModule module;

    /**
     * Provider of the support-library FragmentActivity, read on each provideRepository call.
     */
    private final Provider<android.support.v4.app.FragmentActivity> fragmentProvider;

    public TripRepositoryFactory(TripInfoModule module, Provider<android.support.v4.app.FragmentActivity> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static TripRepositoryFactory create(
            TripInfoModule module,
            Provider<android.support.v4.app.FragmentActivity> fragmentProvider
    ) {
        return new TripRepositoryFactory(module, fragmentProvider);
    }

    @Override
    public Router get() {
        return provideRepository();
    }

    public Router provideRepository() {
        // A null from the module raises NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideTripDetails(fragmentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
