/*
 * Hands out a Router from ComplainModule.provideRideStore on each get(). Because the module
 * constructs a new Router per call, no two callers receive the same store.
 */
package belvario.carpool.ride.share.complain.di;

import dagger.internal.Preconditions;
import belvario.carpool.ride.share.navigation.Router;

public final class ComplainStoreFactory implements dagger.internal.Factory {
    private final ComplainModule module;

    public ComplainStoreFactory(ComplainModule module) {
        this.module = module;
    }

    public static ComplainStoreFactory create(ComplainModule module) {
        return new ComplainStoreFactory(module);
    }

    public Router provideStore() {
        // A null from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideRideStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideStore();
    }
}
