/*
 * Builds a RouterLifecycleBinder for the complaint screen. Each call resolves a Router and then a
 * Navigator from their providers and passes them to ComplainModule.provideCarService, which wraps
 * them in a new binder. Any sharing of store or navigator between binders comes from the
 * providers, not from this class.
 */
package belvario.carpool.ride.share.complain.di;

import dagger.internal.Preconditions;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;

public final class ComplainServiceFactory implements dagger.internal.Factory {
    private final ComplainModule module;
    private final javax.inject.Provider<Router> storeProvider;
    private final javax.inject.Provider<Navigator> navigatorProvider;

    public ComplainServiceFactory(ComplainModule module,
            javax.inject.Provider<Router> storeProvider,
            javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static ComplainServiceFactory create(ComplainModule module,
            javax.inject.Provider<Router> storeProvider,
            javax.inject.Provider<Navigator> navigatorProvider) {
        return new ComplainServiceFactory(module, storeProvider, navigatorProvider);
    }

    public RouterLifecycleBinder provideService() {
        // checkNotNull throws a NullPointerException with this message if the module returns null
        // instead of a binder.
        return Preconditions.checkNotNull(module.provideCarService(storeProvider.get(), navigatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Raw Factory accessor; cast the Object to RouterLifecycleBinder.
        return provideService();
    }
}
