/*
 * Supplies the cached MeetPointStore from FeatureModule.provideCachedMeetPointRepository, pairing
 * a LocalMeetPointSource with an ApiMeetPointSource, both resolved on each get().
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.data.meetpoint.store.cache.LocalMeetPointSource;
import belvario.carpool.ride.share.pointcache.source.ApiMeetPointSource;
import belvario.carpool.ride.share.repository.MeetPointStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideShareRouteSourceFactory implements Factory {
    private final FeatureModule module;
    /**
     * routeProvider yields the local source and detailProvider the API source; the names do not
     * say so, so keep them in that order.
     */
    private final Provider<LocalMeetPointSource> routeProvider;
    private final Provider<ApiMeetPointSource> detailProvider;

    public ProvideShareRouteSourceFactory(FeatureModule featureModule, Provider<LocalMeetPointSource> localSourceProvider, Provider<ApiMeetPointSource> apiSourceProvider) {
        this.module = featureModule;
        this.routeProvider = localSourceProvider;
        this.detailProvider = apiSourceProvider;
    }

    public static ProvideShareRouteSourceFactory create(FeatureModule featureModule, Provider<LocalMeetPointSource> localSourceProvider, Provider<ApiMeetPointSource> apiSourceProvider) {
        return new ProvideShareRouteSourceFactory(featureModule, localSourceProvider, apiSourceProvider);
    }

    @Override
    public Object get() {
        return provideShareRouteSource();
    }

    public MeetPointStore provideShareRouteSource() {
        // The local source is passed first and the API source second, as the module's parameters
        // require. A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideCachedMeetPointRepository(this.routeProvider.get(), this.detailProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
