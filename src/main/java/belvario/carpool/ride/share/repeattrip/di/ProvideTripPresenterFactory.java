package belvario.carpool.ride.share.repeattrip.di;

import a.a.c;
import a.a.f;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripResultHandler;

/**
 * Factory for RepeatTripActivityModule.provideTripRepository, which returns a
 * RouterLifecycleBinder.
 */
public final class ProvideTripPresenterFactory implements c {
    private final RepeatTripActivityModule module;
    private final javax.a.a_2<Router> routerProvider;
    private final javax.a.a_2<RepeatTripResultHandler> resultHandlerProvider;

    public ProvideTripPresenterFactory(RepeatTripActivityModule module, javax.a.a_2<Router> routerProvider, javax.a.a_2<RepeatTripResultHandler> resultHandlerProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.resultHandlerProvider = resultHandlerProvider;
    }

    /**
     * Every call builds a new binder from whatever Router and handler the two providers return at
     * that moment.
     */
    public RouterLifecycleBinder provideTripRepository() {
        return f.e(this.module.provideTripRepository(this.routerProvider.get(), this.resultHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideTripPresenterFactory create(RepeatTripActivityModule module, javax.a.a_2<Router> routerProvider, javax.a.a_2<RepeatTripResultHandler> resultHandlerProvider) {
        return new ProvideTripPresenterFactory(module, routerProvider, resultHandlerProvider);
    }

    @Override
    public Object get() {
        return this.provideTripRepository();
    }
}
