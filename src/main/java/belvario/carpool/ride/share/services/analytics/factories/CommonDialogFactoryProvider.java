/*
 * Dagger factory that makes a new CommonDialogFactory on each get call and fetches the
 * ResourceProvider from its Provider each time. The dialog screen name is therefore resolved when
 * each CommonDialogFactory is built, not when this provider is created.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommonDialogFactoryProvider implements Factory {

    private final Provider<ResourceProvider> provider;

    public CommonDialogFactoryProvider(Provider<ResourceProvider> provider) {
        this.provider = provider;
    }

    /**
     * Static creator that gives the same result as calling the constructor.
     */
    public static CommonDialogFactoryProvider create(Provider<ResourceProvider> resourceProvider) {
        return new CommonDialogFactoryProvider(resourceProvider);
    }

    public CommonDialogFactory createCommonDialogFactory() {
        return new CommonDialogFactory(provider.get());
    }

    @Override
    public Object get() {
        return createCommonDialogFactory();
    }

}
