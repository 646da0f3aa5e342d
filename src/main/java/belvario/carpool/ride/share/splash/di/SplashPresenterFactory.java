/*
 * Supplies DeepLinkResolver objects. get() calls providePresenter, which asks the stored
 * ResourceProvider provider for a value and passes it to SplashModule.createSplashPresenter. Each
 * call yields a new LinkRouter.
 */
package belvario.carpool.ride.share.splash.di;

import belvario.carpool.ride.share.link.parser.DeepLinkResolver;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<DeepLinkResolver> {

    private final SplashModule module;

    /**
     * Filled from the constructor's request parameter and read on every providePresenter call.
     */
    private final Provider<ResourceProvider> contextProvider;

    public SplashPresenterFactory(
            SplashModule module,
            Provider<ResourceProvider> request
    ) {
        this.module = module;
        this.contextProvider = request;
    }

    public static SplashPresenterFactory create(
            SplashModule module,
            Provider<ResourceProvider> request
    ) {
        return new SplashPresenterFactory(module, request);
    }

    public DeepLinkResolver providePresenter() {
        // A null result from the module is rejected with NullPointerException carrying the message
        // below.
        return Preconditions.checkNotNull(
                module.createSplashPresenter(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public DeepLinkResolver get() {
        return providePresenter();
    }
}
