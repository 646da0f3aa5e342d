/*
 * Builds a RouterLifecycleBinder for registration by handing a Router and a Navigator to
 * RegistrationModule.provideRegistrationRepository. Each getTrip call pulls values from both
 * suppliers and calls the module again, so whether the binder or its inputs are shared depends
 * only on those suppliers and on the module.
 */
package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;

public final class TripFactory implements dagger.internal.Factory {
    private final RegistrationModule module;

    private final javax.inject.Provider<Router> payloadProvider;

    private final javax.inject.Provider<Navigator> optionsProvider;

    public TripFactory(
            RegistrationModule module, javax.inject.Provider<Router> payloadProvider, javax.inject.Provider<Navigator> optionsProvider) {

        this.module = module;

        this.payloadProvider = payloadProvider;

        this.optionsProvider = optionsProvider;
    }

    public static TripFactory create(
            RegistrationModule module, javax.inject.Provider<Router> payloadProvider, javax.inject.Provider<Navigator> optionsProvider) {
        return new TripFactory(module, payloadProvider, optionsProvider);
    }

    @Override
    public Object get() {

        return getTrip();
    }

    public RouterLifecycleBinder getTrip() {

        // A null binder from the module is rejected here with a NullPointerException rather than
        // passed on to the caller.
        return dagger.internal.Preconditions.checkNotNull(
                        module.provideRegistrationRepository(payloadProvider.get(), optionsProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
