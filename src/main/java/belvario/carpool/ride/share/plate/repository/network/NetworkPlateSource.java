package belvario.carpool.ride.share.plate.repository.network;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.api.AuthResponse;
import belvario.carpool.ride.share.plate.repository.PlateSource;
import belvario.carpool.ride.share.banner.mapping.BannerMapper;
import belvario.carpool.ride.share.banner.mapping.BannerParser;
import belvario.carpool.ride.share.banner.mapping.ScreenNameMapper;
import belvario.carpool.ride.share.banner.model.Banner;
import belvario.carpool.ride.share.domain.PlateContext;
import belvario.carpool.ride.share.domain.ServiceDescriptor;

import java.util.List;

import rx.functions.Func1;
import rx.Single;

/**
 * Source of {@link ServiceDescriptor}s from the network.
 * <p>
 * The {@link ApiServiceProvider} gives access to the backend API, the {@link BannerParser}
 * turns the {@link AuthResponse} result into a collection of {@link Banner}s and the
 * {@link BannerMapper} maps those to {@link ServiceDescriptor}s.
 */
public class NetworkPlateSource implements PlateSource
{

    /**
     * The constructor is package-private, so code outside this package obtains instances through
     * NetworkPlateSourceFactory.
     */
    private final ApiServiceProvider apiClient;
    private final BannerMapper mapper;
    private final BannerParser bannerPlateMapper;
    private final ScreenNameMapper requestBuilder;

    /**
     * @param apiClient         Client that provides access to the network API
     * @param mapper            Maps {@link Banner}s to {@link ServiceDescriptor}s
     * @param bannerPlateMapper Parses the response from the server into {@link Banner}s
     * @param requestBuilder    Provides the context value sent with the request
     */
    NetworkPlateSource(ApiServiceProvider apiClient,
                       BannerMapper mapper,
                       BannerParser bannerPlateMapper,
                       ScreenNameMapper requestBuilder)
    {
        this.apiClient = apiClient;
        this.mapper = mapper;
        this.bannerPlateMapper = bannerPlateMapper;
        this.requestBuilder = requestBuilder;
    }

    /**
     * Errors from the request, parsing or mapping are not caught here; they reach whoever
     * subscribes.
     */
    @Override
    public Single<List<ServiceDescriptor>> fetchPlates(PlateContext plateContext)
    {
        // The user id sent is always 0. The context value is the screen name derived from
        // plateContext.
        return getBannerService()
                .fetchBanners(0, requestBuilder.screenName(plateContext))
                .toSingle()
                .map(
                        new Func1<AuthResponse, List<Banner>>()
                        {
                            @Override
                            public List<Banner> call(AuthResponse response)
                            {
                                // The whole parsed banner list goes on to the next function, which
                                // maps it in a single call.
                                return bannerPlateMapper.parseResult(response.getResult()).getItems();
                            }
                        })
                .map(new Func1<List<Banner>, List<ServiceDescriptor>>()
                {
                    @Override
                    public List<ServiceDescriptor> call(List<Banner> banners)
                    {
                        return mapper.mapList(banners);
                    }
                });
    }

    /**
     * Package-private and non-final, so a subclass in this package can supply another service.
     */
    BannerService getBannerService()
    {
        return apiClient.getWalletService();
    }

}
