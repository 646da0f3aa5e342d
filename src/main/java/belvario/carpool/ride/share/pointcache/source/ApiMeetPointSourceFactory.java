/*
 * A Dagger-style factory that builds a new ApiMeetPointSource on each get call and pulls an
 * ApiServiceFactory from the provider every time; create is a static shortcut for the constructor.
 */
package belvario.carpool.ride.share.pointcache.source;

import belvario.carpool.ride.share.net.api.ApiServiceFactory;

public final class ApiMeetPointSourceFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<ApiServiceFactory> apiProvider;

    public ApiMeetPointSourceFactory(javax.inject.Provider<ApiServiceFactory> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public ApiMeetPointSource get() {
        return createSource();
    }

    public static ApiMeetPointSourceFactory create(javax.inject.Provider<ApiServiceFactory> apiProvider) {
        return new ApiMeetPointSourceFactory(apiProvider);
    }

    /**
     * Nothing is cached, so each call yields a separate source with its own mapper.
     */
    public ApiMeetPointSource createSource() {
        return new ApiMeetPointSource(apiProvider.get());
    }
}
