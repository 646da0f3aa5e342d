/*
 * Assembles a RouterLifecycleBinder for the standalone car-edit activity by resolving a Router and
 * a Navigator from their providers and handing both to CarEditStandaloneModule.provideCarService.
 * Whether the binder shares its store and navigator with other consumers depends only on what
 * those providers return.
 */
package belvario.carpool.ride.share.caredit.di;

import dagger.internal.Preconditions;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;

public final class CarEditStandaloneServiceFactory implements dagger.internal.Factory {
    private final CarEditStandaloneModule module;
    private final javax.inject.Provider<Router> storeProvider;
    private final javax.inject.Provider<Navigator> dialogsProvider;

    public CarEditStandaloneServiceFactory(CarEditStandaloneModule module,
            javax.inject.Provider<Router> storeProvider,
            javax.inject.Provider<Navigator> dialogsProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.dialogsProvider = dialogsProvider;
    }

    public static CarEditStandaloneServiceFactory create(CarEditStandaloneModule module,
            javax.inject.Provider<Router> storeProvider,
            javax.inject.Provider<Navigator> dialogsProvider) {
        return new CarEditStandaloneServiceFactory(module, storeProvider, dialogsProvider);
    }

    public RouterLifecycleBinder provideService() {
        // The store is resolved before the navigator, and a new binder is created on each call. A
        // null from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideCarService(storeProvider.get(), dialogsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Untyped accessor for the raw Factory interface; cast the result to
        // RouterLifecycleBinder.
        return provideService();
    }
}
