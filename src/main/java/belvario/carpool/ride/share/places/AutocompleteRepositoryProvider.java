package belvario.carpool.ride.share.places;

import a.a.c;
import belvario.carpool.ride.share.net.api.ApiServiceFactory;
import belvario.carpool.ride.share.services.locale.LocaleInfo;

/**
 * Factory that returns a new AutocompleteRepository on each get; nothing is shared between calls.
 */
public final class AutocompleteRepositoryProvider implements c {
    private final javax.a.a_2<ApiServiceFactory> placesApiProvider;
    private final javax.a.a_2<LocaleInfo> sessionProviderProvider;

    public AutocompleteRepositoryProvider(javax.a.a_2<ApiServiceFactory> placesApiProvider, javax.a.a_2<LocaleInfo> sessionProviderProvider) {
        this.placesApiProvider = placesApiProvider;
        this.sessionProviderProvider = sessionProviderProvider;
    }

    public static AutocompleteRepositoryProvider create(javax.a.a_2<ApiServiceFactory> placesApiProvider, javax.a.a_2<LocaleInfo> sessionProviderProvider) {
        return new AutocompleteRepositoryProvider(placesApiProvider, sessionProviderProvider);
    }

    @Override
    public Object get() {
        return createRepository();
    }

    public AutocompleteRepository createRepository() {
        // Both providers are asked each time, so each repository gets whatever they supply at that
        // moment.
        return new AutocompleteRepository(placesApiProvider.get(), sessionProviderProvider.get());
    }
}
