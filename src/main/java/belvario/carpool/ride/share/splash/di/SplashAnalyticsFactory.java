/*
 * Supplies AppStartEvents by calling SplashModule.createSplashAnalytics on each get(). The module
 * constructs a new instance every time, so callers never share one AppStartEvents object.
 */
package belvario.carpool.ride.share.splash.di;

import belvario.carpool.ride.share.services.analytics.factories.AppStartEvents;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashAnalyticsFactory implements Factory<AppStartEvents> {

    private final SplashModule module;

    public SplashAnalyticsFactory(SplashModule module) {
        this.module = module;
    }

    public static SplashAnalyticsFactory create(SplashModule module) {
        return new SplashAnalyticsFactory(module);
    }

    @Override
    public AppStartEvents get() {
        return provideSplashAnalytics();
    }

    public AppStartEvents provideSplashAnalytics() {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(module.createSplashAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
