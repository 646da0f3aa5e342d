/*
 * Supplies PreferenceStore by calling FeatureModule.provideRepository, which wraps the application
 * in a new SharedPreferencesStore. It offers both the provider-driven get() and a static proxy
 * that takes instances directly.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.repository.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideShareRepositoryFactory implements Factory {
    private final FeatureModule module;
    private final Provider<BelvaRioApplication> applicationProvider;

    public ProvideShareRepositoryFactory(FeatureModule featureModule, Provider<BelvaRioApplication> applicationProvider) {
        this.module = featureModule;
        this.applicationProvider = applicationProvider;
    }

    public static ProvideShareRepositoryFactory create(FeatureModule featureModule, Provider<BelvaRioApplication> applicationProvider) {
        return new ProvideShareRepositoryFactory(featureModule, applicationProvider);
    }

    /**
     * A static route for callers that already hold the module and the application; it makes the
     * same module call and null check as provideShareRepository, but resolves nothing through
     * providers.
     */
    public static PreferenceStore proxyProvideRepository(FeatureModule instance, BelvaRioApplication belvaRioApplication) {
        return Preconditions.checkNotNull(instance.provideRepository(belvaRioApplication), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideShareRepository();
    }

    public PreferenceStore provideShareRepository() {
        // The application is resolved per call, so each get() gives a new store; null throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideRepository(this.applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
