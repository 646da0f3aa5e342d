package belvario.carpool.ride.share.caredit.di;

import a.a.f;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;

public final class CarEditStandaloneServiceFactory implements a.a.c {
    private final CarEditStandaloneModule module;
    private final javax.a.a_2<Router> storeProvider;
    /**
     * Named for dialogs, but it supplies the Navigator handed to the binder.
     */
    private final javax.a.a_2<Navigator> dialogsProvider;

    public CarEditStandaloneServiceFactory(CarEditStandaloneModule module,
            javax.a.a_2<Router> storeProvider,
            javax.a.a_2<Navigator> dialogsProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.dialogsProvider = dialogsProvider;
    }

    public static CarEditStandaloneServiceFactory create(CarEditStandaloneModule module,
            javax.a.a_2<Router> storeProvider,
            javax.a.a_2<Navigator> dialogsProvider) {
        return new CarEditStandaloneServiceFactory(module, storeProvider, dialogsProvider);
    }

    /**
     * Each call builds a new binder. The module creates a fresh Router per call, so whether
     * binders share one depends on what storeProvider returns.
     */
    public RouterLifecycleBinder provideService() {
        return f.e(module.provideCarService(storeProvider.get(), dialogsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideService();
    }
}
