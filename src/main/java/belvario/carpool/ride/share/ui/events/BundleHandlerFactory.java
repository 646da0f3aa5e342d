/*
 * Dependency-injection factory that builds a BundleHandlerImpl from a Router and an
 * ExceptionHandler. Each get() call asks both providers again, so each call yields a new handler.
 */
package belvario.carpool.ride.share.ui.events;

import dagger.internal.Factory;
import javax.inject.Provider;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;

public final class BundleHandlerFactory implements Factory {
    private final Provider<Router> routerProvider;

    private final Provider<ExceptionHandler> exceptionHandlerProvider;

    public BundleHandlerFactory(
            Provider<Router> routerProvider,
            Provider<ExceptionHandler> exceptionHandlerProvider) {
        this.routerProvider = routerProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
    }

    public static BundleHandlerFactory create(
            Provider<Router> routerProvider,
            Provider<ExceptionHandler> exceptionHandlerProvider) {
        return new BundleHandlerFactory(
                routerProvider,
                exceptionHandlerProvider);
    }

    /**
     * BundleHandlerImpl's constructor is package-private, which is why this factory must sit in
     * the same package.
     */
    public BundleHandlerImpl createHandler() {
        return new BundleHandlerImpl(
                routerProvider.get(),
                exceptionHandlerProvider.get());
    }

    /**
     * Factory is used raw here, so the handler comes back typed as Object.
     */
    @Override
    public Object get() {
        return createHandler();
    }
}
