package belvario.carpool.ride.share.pointcache.source;

import belvario.carpool.ride.share.net.api.ApiServiceFactory;

public final class ApiMeetPointSourceFactory implements a.a.c {

    private final javax.a.a_2<ApiServiceFactory> apiProvider;

    public ApiMeetPointSourceFactory(javax.a.a_2<ApiServiceFactory> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public ApiMeetPointSource get() {
        return createSource();
    }

    public static ApiMeetPointSourceFactory create(javax.a.a_2<ApiServiceFactory> apiProvider) {
        return new ApiMeetPointSourceFactory(apiProvider);
    }

    /**
     * apiProvider is asked on every call, so each source gets what it supplies at that moment, not
     * a value fixed in the constructor.
     */
    public ApiMeetPointSource createSource() {
        return new ApiMeetPointSource(apiProvider.get());
    }
}
