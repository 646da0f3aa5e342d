/*
 * Dagger-style factory that assembles a NetworkPlateSource from four providers. These supply the
 * API client, the banner-to-descriptor mapper, the response parser, and the screen-name mapper
 * that gives the request context. The factory sits in the same package as NetworkPlateSource,
 * which lets it call that class's package-private constructor.
 */
package belvario.carpool.ride.share.plate.repository.network;

import dagger.internal.Factory;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.banner.mapping.BannerMapper;
import belvario.carpool.ride.share.banner.mapping.BannerParser;
import belvario.carpool.ride.share.banner.mapping.ScreenNameMapper;

import javax.inject.Provider;

public final class NetworkPlateSourceFactory implements Factory
{

    private final Provider<ApiServiceProvider> apiClientProvider;
    private final Provider<BannerMapper> mapperProvider;
    private final Provider<BannerParser> bannerPlateMapperProvider;
    private final Provider<ScreenNameMapper> requestBuilderProvider;

    public NetworkPlateSourceFactory(Provider<ApiServiceProvider> apiClientProvider,
                                     Provider<BannerMapper> mapperProvider,
                                     Provider<BannerParser> bannerPlateMapperProvider,
                                     Provider<ScreenNameMapper> requestBuilderProvider)
    {
        this.apiClientProvider = apiClientProvider;
        this.mapperProvider = mapperProvider;
        this.bannerPlateMapperProvider = bannerPlateMapperProvider;
        this.requestBuilderProvider = requestBuilderProvider;
    }

    /**
     * Pulls a value from each provider on every call and passes them in constructor order: client,
     * mapper, parser, screen-name mapper. The provider names mirror the constructor's parameter
     * names. So bannerPlateMapperProvider supplies the BannerParser and requestBuilderProvider
     * supplies the ScreenNameMapper.
     */
    @Override
    public NetworkPlateSource get()
    {
        return new NetworkPlateSource(
                apiClientProvider.get(),
                mapperProvider.get(),
                bannerPlateMapperProvider.get(),
                requestBuilderProvider.get());
    }

    /**
     * Static counterpart of the constructor, taking the four providers in the same order.
     */
    public static NetworkPlateSourceFactory create(Provider<ApiServiceProvider> apiClientProvider,
                                                   Provider<BannerMapper> mapperProvider,
                                                   Provider<BannerParser> bannerPlateMapperProvider,
                                                   Provider<ScreenNameMapper> requestBuilderProvider)
    {
        return new NetworkPlateSourceFactory(
                apiClientProvider,
                mapperProvider,
                bannerPlateMapperProvider,
                requestBuilderProvider);
    }

}
