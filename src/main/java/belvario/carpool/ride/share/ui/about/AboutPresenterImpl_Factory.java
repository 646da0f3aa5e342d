/*
 * Builds AboutPresenterImpl instances behind the dagger.internal.Factory interface. It keeps one
 * javax.inject.Provider per constructor argument. On every get() it asks each provider for a value
 * and passes the five values in constructor order: exception handler, view, router, version
 * provider, resources. Nothing is cached, so each call returns a new presenter.
 */
package belvario.carpool.ride.share.ui.about;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.appversion.AppVersionProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public final class AboutPresenterImpl_Factory implements dagger.internal.Factory {

    /**
     * Supplies the ExceptionHandler that becomes the presenter's first constructor argument and is
     * passed on to BasePresenter.
     */
    private final javax.inject.Provider<ExceptionHandler> initProvider;
    private final javax.inject.Provider<AboutPresenter.AboutView> viewProvider;
    private final javax.inject.Provider<Router> navigatorProvider;
    private final javax.inject.Provider<AppVersionProvider> userServiceProvider;
    private final javax.inject.Provider<ResourceProvider> resourcesProvider;

    public AboutPresenterImpl_Factory(javax.inject.Provider<ExceptionHandler> initProvider,
                                      javax.inject.Provider<AboutPresenter.AboutView> viewProvider,
                                      javax.inject.Provider<Router> navigatorProvider,
                                      javax.inject.Provider<AppVersionProvider> userAppVersionProvider,
                                      javax.inject.Provider<ResourceProvider> resourcesProvider) {
        this.initProvider = initProvider;
        this.viewProvider = viewProvider;
        this.navigatorProvider = navigatorProvider;
        userServiceProvider = userAppVersionProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Static entry point equivalent to the constructor, taking the providers in the same order.
     */
    public static AboutPresenterImpl_Factory create(javax.inject.Provider<ExceptionHandler> initProvider,
                                                    javax.inject.Provider<AboutPresenter.AboutView> viewProvider,
                                                    javax.inject.Provider<Router> navigatorProvider,
                                                    javax.inject.Provider<AppVersionProvider> userAppVersionProvider,
                                                    javax.inject.Provider<ResourceProvider> resourcesProvider) {
        return new AboutPresenterImpl_Factory(initProvider, viewProvider, navigatorProvider, userAppVersionProvider, resourcesProvider);
    }

    public AboutPresenterImpl newAboutPresenter() {
        // Providers are queried at call time, not in the constructor, so each presenter gets
        // whatever they return at that moment.
        return new AboutPresenterImpl(initProvider.get(),
                viewProvider.get(),
                navigatorProvider.get(),
                userServiceProvider.get(),
                resourcesProvider.get());
    }

    @Override
    public Object get() {
        // Returns Object because the Factory interface is used raw here.
        return newAboutPresenter();
    }
}
