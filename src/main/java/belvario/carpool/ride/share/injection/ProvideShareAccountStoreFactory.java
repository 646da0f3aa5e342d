/*
 * Supplies RideRepository via FeatureModule.provideAccountStore, which fetches it from the service
 * locator using the application resolved on each get().
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.repository.RideRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideShareAccountStoreFactory implements Factory {
    private final FeatureModule module;
    /**
     * Resolved per call; nothing obtained from it is kept in this factory.
     */
    private final Provider<BelvaRioApplication> applicationProvider;

    public ProvideShareAccountStoreFactory(FeatureModule featureModule, Provider<BelvaRioApplication> applicationProvider) {
        this.module = featureModule;
        this.applicationProvider = applicationProvider;
    }

    public static ProvideShareAccountStoreFactory create(FeatureModule featureModule, Provider<BelvaRioApplication> applicationProvider) {
        return new ProvideShareAccountStoreFactory(featureModule, applicationProvider);
    }

    @Override
    public Object get() {
        return provideShareAccountStore();
    }

    public RideRepository provideShareAccountStore() {
        // The identity and lifetime of the repository are whatever the locator returns. This
        // factory adds only the null check, which throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                this.module.provideAccountStore(this.applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
