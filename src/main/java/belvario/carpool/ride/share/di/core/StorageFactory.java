/*
 * Supplies the Router held by StorageModule, failing with NullPointerException if the module
 * returns null.
 */
package belvario.carpool.ride.share.di.core;

import belvario.carpool.ride.share.navigation.Router;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory implements Factory<Router> {
    private final StorageModule module;

    public StorageFactory(StorageModule module) {

        this.module = module;
    }

    @Override
    public Router get() {
        return provideStorage();
    }
    public static StorageFactory create(StorageModule module) {
        return new StorageFactory(module);
    }

    public Router provideStorage() {
        // StorageModule returns the one Router it created in its constructor, so every get()
        // through the same module yields that same instance.
        return Preconditions.checkNotNull(
                module.provideStorage(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
