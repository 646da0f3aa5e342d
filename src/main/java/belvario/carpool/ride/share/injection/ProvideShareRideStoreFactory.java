/*
 * Supplies TripRepository through FeatureModule.provideRideStore, which looks it up in the service
 * locator with the application resolved on each get().
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.repository.TripRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideShareRideStoreFactory implements Factory {
    private final FeatureModule module;
    /**
     * Resolved per call; it supplies only the argument for the lookup.
     */
    private final Provider<BelvaRioApplication> applicationProvider;

    public ProvideShareRideStoreFactory(FeatureModule featureModule, Provider<BelvaRioApplication> applicationProvider) {
        this.module = featureModule;
        this.applicationProvider = applicationProvider;
    }

    public static ProvideShareRideStoreFactory create(FeatureModule featureModule, Provider<BelvaRioApplication> applicationProvider) {
        return new ProvideShareRideStoreFactory(featureModule, applicationProvider);
    }

    @Override
    public Object get() {
        return provideShareRideStore();
    }

    public TripRepository provideShareRideStore() {
        // The factory adds no caching and builds nothing. Whatever instance the locator gives back
        // is returned after a null check that throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                this.module.provideRideStore(this.applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
