/*
 * Builds AuthChooserPresenter instances for dependency injection. It keeps one javax.inject
 * Provider for each constructor argument. On each get() call it asks every provider for a value
 * and passes the values to a new presenter. Because get() constructs a new presenter each time,
 * two calls return two distinct presenters, while whether their arguments are shared depends on
 * the providers. The static create method only wraps the constructor.
 */
package belvario.carpool.ride.share.ui.auth;

import dagger.internal.Factory;

import belvario.carpool.ride.share.domain.SocialAuthScreenType;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.SocialInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.LoginFactory;
import belvario.carpool.ride.share.services.analytics.factories.ServicePickerEventFactory;
import belvario.carpool.ride.share.services.auth.SignOutController;
import belvario.carpool.ride.share.ui.auth.factory.AuthModelFactory;

import javax.inject.Provider;

public final class AuthChooserPresenterFactory implements Factory {
    /**
     * Providers are stored unresolved, so nothing is created until get() runs. Each one matches
     * the presenter constructor parameter in the same position.
     */
    private final Provider<AuthChooserContract.AuthChooserScreen> viewProvider;

    private final Provider<SocialInteractor> socialInteractorProvider;

    private final Provider<Router> navigatorProvider;

    private final Provider<ExceptionHandler> errorHandlerProvider;

    private final Provider<AuthModelFactory> providerMapperProvider;

    private final Provider<SignOutController> authServiceProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<ServicePickerEventFactory> socialAnalyticsProvider;

    private final Provider<SocialAuthScreenType> screenTypeProvider;

    private final Provider<LoginFactory> providerEventsProvider;

    /**
     * The parameter order mirrors the presenter constructor. The ten types are all distinct, so a
     * misplaced provider fails to compile, but keep create and get aligned with this order when
     * adding a dependency.
     */
    public AuthChooserPresenterFactory(
            Provider<AuthChooserContract.AuthChooserScreen> viewProvider,
            Provider<SocialInteractor> socialInteractorProvider,
            Provider<Router> navigatorProvider,
            Provider<ExceptionHandler> errorHandlerProvider,
            Provider<AuthModelFactory> providerMapperProvider,
            Provider<SignOutController> authServiceProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<ServicePickerEventFactory> socialAnalyticsProvider,
            Provider<SocialAuthScreenType> screenTypeProvider,
            Provider<LoginFactory> providerEventsProvider) {
        this.viewProvider = viewProvider;
        this.socialInteractorProvider = socialInteractorProvider;
        this.navigatorProvider = navigatorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.providerMapperProvider = providerMapperProvider;
        this.authServiceProvider = authServiceProvider;
        this.analyticsProvider = analyticsProvider;
        this.socialAnalyticsProvider = socialAnalyticsProvider;
        this.screenTypeProvider = screenTypeProvider;
        this.providerEventsProvider = providerEventsProvider;
    }

    /**
     * Static entry point that is equivalent to calling the constructor with the same ten
     * providers.
     */
    public static AuthChooserPresenterFactory create(
            Provider<AuthChooserContract.AuthChooserScreen> viewProvider,
            Provider<SocialInteractor> socialInteractorProvider,
            Provider<Router> navigatorProvider,
            Provider<ExceptionHandler> errorHandlerProvider,
            Provider<AuthModelFactory> providerMapperProvider,
            Provider<SignOutController> authServiceProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<ServicePickerEventFactory> socialAnalyticsProvider,
            Provider<SocialAuthScreenType> screenTypeProvider,
            Provider<LoginFactory> providerEventsProvider) {
        return new AuthChooserPresenterFactory(
                viewProvider,
                socialInteractorProvider,
                navigatorProvider,
                errorHandlerProvider,
                providerMapperProvider,
                authServiceProvider,
                analyticsProvider,
                socialAnalyticsProvider,
                screenTypeProvider,
                providerEventsProvider);
    }

    /**
     * Returns the concrete AuthChooserPresenter type while implementing the raw Factory interface.
     * It can call the package-private presenter constructor only because this factory is in the
     * same package.
     */
    @Override
    public AuthChooserPresenter get() {
        // Each get() resolves all ten providers again, so a provider that yields new objects gives
        // each presenter its own collaborators.
        return new AuthChooserPresenter(
                viewProvider.get(),
                socialInteractorProvider.get(),
                navigatorProvider.get(),
                errorHandlerProvider.get(),
                providerMapperProvider.get(),
                authServiceProvider.get(),
                analyticsProvider.get(),
                socialAnalyticsProvider.get(),
                screenTypeProvider.get(),
                providerEventsProvider.get());
    }

}
