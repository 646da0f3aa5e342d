/*
 * Dagger factory that builds a ChromeNavigator from three providers. Each call to get or
 * newInstance asks every provider again and returns a new ChromeNavigator, so nothing is cached
 * here. Any scoping comes from the providers or from the component that uses this factory.
 */
package belvario.carpool.ride.share.navigation;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import belvario.carpool.ride.share.services.logging.Logger;
import belvario.carpool.ride.share.util.UrlValidator;

public final class ChromeNavigatorFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<UrlValidator> urlValidatorProvider;
    private final Provider<Logger> loggerProvider;

    public ChromeNavigatorFactory(Provider<Context> contextProvider, Provider<UrlValidator> urlValidatorProvider, Provider<Logger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.urlValidatorProvider = urlValidatorProvider;
        this.loggerProvider = loggerProvider;
    }

    public ChromeNavigator newInstance() {
        return new ChromeNavigator(this.contextProvider.get(), this.urlValidatorProvider
                .get(), this.loggerProvider.get());
    }

    /**
     * Static entry point that does the same as calling the constructor.
     */
    public static ChromeNavigatorFactory create(Provider<Context> contextProvider, Provider<UrlValidator> urlValidatorProvider,
                                                Provider<Logger> loggerProvider) {
        return new ChromeNavigatorFactory(contextProvider, urlValidatorProvider, loggerProvider);
    }

    /**
     * Implements the raw Factory interface, so callers receive an Object and must cast it to
     * ChromeNavigator.
     */
    @Override
    public Object get() {
        return newInstance();
    }
}
