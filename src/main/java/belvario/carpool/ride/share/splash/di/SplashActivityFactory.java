/*
 * Returns the SplashScreenActivity held by SplashModule. It builds nothing, so every get() yields
 * the same activity that was passed to the module's constructor.
 */
package belvario.carpool.ride.share.splash.di;

import belvario.carpool.ride.share.ui.spashscreen.SplashScreenActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashActivityFactory implements Factory<SplashScreenActivity> {

    private final SplashModule module;

    public SplashActivityFactory(SplashModule module) {
        this.module = module;
    }

    public static SplashActivityFactory create(SplashModule module) {
        return new SplashActivityFactory(module);
    }

    @Override
    public SplashScreenActivity get() {
        return provideActivity();
    }

    public SplashScreenActivity provideActivity() {
        // If the module was built with a null activity, this throws NullPointerException at lookup
        // time rather than at construction.
        return Preconditions.checkNotNull(
                module.getActivity(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
