/*
 * Provides the splash Navigator. provideSplashService takes a ChromeNavigator from its provider
 * and passes it to SplashModule.createSplashService. That method wraps it, together with the
 * module's activity, in a new SplashScreenActivity.SplashNavigator. get() simply forwards to
 * provideSplashService.
 */
package belvario.carpool.ride.share.splash.di;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SplashServiceFactory implements Factory<Navigator> {

    private final SplashModule module;

    private final Provider<ChromeNavigator> handlerProvider;

    public SplashServiceFactory(SplashModule module, Provider<ChromeNavigator> handlerProvider) {
        this.module = module;
        this.handlerProvider = handlerProvider;
    }

    public static SplashServiceFactory create(
            SplashModule module,
            Provider<ChromeNavigator> handlerProvider) {
        return new SplashServiceFactory(module, handlerProvider);
    }

    @Override
    public Navigator get() {
        return provideSplashService();
    }

    public Navigator provideSplashService() {
        // A null return is turned into NullPointerException with the message below.
        return Preconditions.checkNotNull(module.createSplashService(handlerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
