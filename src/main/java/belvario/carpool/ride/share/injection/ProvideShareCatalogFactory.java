/*
 * Supplies SettingsRepository through FeatureModule.provideShareCatalogMethod, which needs no
 * inputs, so the factory holds only the module.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.repository.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideShareCatalogFactory implements Factory {
    private final FeatureModule module;

    public ProvideShareCatalogFactory(FeatureModule featureModule) {
        this.module = featureModule;
    }

    public static ProvideShareCatalogFactory create(FeatureModule featureModule) {
        return new ProvideShareCatalogFactory(featureModule);
    }

    @Override
    public Object get() {
        return provideShareCatalog();
    }

    public SettingsRepository provideShareCatalog() {
        // Each call yields a new CarStore from the module, so two get() calls give two distinct
        // objects.
        return Preconditions.checkNotNull(
                this.module.provideShareCatalogMethod(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
