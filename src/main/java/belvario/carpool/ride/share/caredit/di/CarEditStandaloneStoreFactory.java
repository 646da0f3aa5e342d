/*
 * Hands out a Router from CarEditStandaloneModule.provideRideStore on each get(). Because the
 * module calls new Router() every time, no two calls return the same store.
 */
package belvario.carpool.ride.share.caredit.di;

import dagger.internal.Preconditions;
import belvario.carpool.ride.share.navigation.Router;

public final class CarEditStandaloneStoreFactory implements dagger.internal.Factory {
    private final CarEditStandaloneModule module;

    public CarEditStandaloneStoreFactory(CarEditStandaloneModule module) {
        this.module = module;
    }

    public static CarEditStandaloneStoreFactory create(CarEditStandaloneModule module) {
        return new CarEditStandaloneStoreFactory(module);
    }

    public Router provideStore() {
        // checkNotNull turns a null from the module into a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.provideRideStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideStore();
    }
}
