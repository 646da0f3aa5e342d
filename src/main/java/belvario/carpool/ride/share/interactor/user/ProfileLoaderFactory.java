/*
 * Dagger-style factory that builds a fresh ProfileLoader on every newInstance or get call. It
 * reads the three providers at that moment, in constructor order: ProfileInteractor,
 * AnalyticsTracker, UserPropertySetter.
 */
package belvario.carpool.ride.share.interactor.user;

import belvario.carpool.ride.share.interactor.profile.ProfileInteractor;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.UserPropertySetter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileLoaderFactory implements Factory {

    private final Provider<ProfileInteractor> repositoryProvider;
    private final Provider<AnalyticsTracker> storeProvider;
    private final Provider<UserPropertySetter> trackerProvider;

    public ProfileLoaderFactory(Provider<ProfileInteractor> repositoryProvider,
                                Provider<AnalyticsTracker> storeProvider,
                                Provider<UserPropertySetter> trackerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Static creation that does the same as the constructor, taking the same three providers.
     */
    public static ProfileLoaderFactory create(Provider<ProfileInteractor> repositoryProvider,
                                              Provider<AnalyticsTracker> storeProvider,
                                              Provider<UserPropertySetter> trackerProvider) {
        return new ProfileLoaderFactory(repositoryProvider, storeProvider, trackerProvider);
    }

    public ProfileLoader newInstance() {
        // The arguments must follow the ProfileLoader constructor order. Each type is distinct, so
        // a mix-up fails to compile.
        return new ProfileLoader(repositoryProvider.get(), storeProvider.get(), trackerProvider.get());
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
