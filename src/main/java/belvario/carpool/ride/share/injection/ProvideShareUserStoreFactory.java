/*
 * Supplies SearchRepository via FeatureModule.provideUserStore, which fetches it from the service
 * locator by the SearchRepository class, using the application resolved on each get().
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.repository.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideShareUserStoreFactory implements Factory {
    private final FeatureModule module;
    /**
     * Resolved on every call; it supplies only the argument for the locator lookup.
     */
    private final Provider<BelvaRioApplication> applicationProvider;

    public ProvideShareUserStoreFactory(FeatureModule featureModule, Provider<BelvaRioApplication> applicationProvider) {
        this.module = featureModule;
        this.applicationProvider = applicationProvider;
    }

    public static ProvideShareUserStoreFactory create(FeatureModule featureModule, Provider<BelvaRioApplication> applicationProvider) {
        return new ProvideShareUserStoreFactory(featureModule, applicationProvider);
    }

    @Override
    public Object get() {
        return provideShareUserStore();
    }

    public SearchRepository provideShareUserStore() {
        // Identity and lifetime come from the locator, not from this factory, which only adds a
        // null check that throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                this.module.provideUserStore(this.applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
