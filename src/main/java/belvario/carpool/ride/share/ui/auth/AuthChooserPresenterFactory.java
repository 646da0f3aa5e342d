package belvario.carpool.ride.share.ui.auth;

import a.a.c;

import belvario.carpool.ride.share.domain.SocialAuthScreenType;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.SocialInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.LoginFactory;
import belvario.carpool.ride.share.services.analytics.factories.ServicePickerEventFactory;
import belvario.carpool.ride.share.services.auth.SignOutController;
import belvario.carpool.ride.share.ui.auth.factory.AuthModelFactory;

import javax.a.a_2;

/**
 * Builds AuthChooserPresenter from ten sources, one per constructor argument and in the same
 * order. screenType is read once per presenter, so it stays fixed for that presenter's life.
 */
public final class AuthChooserPresenterFactory implements c {
    private final a_2<AuthChooserContract.AuthChooserScreen> viewProvider;

    private final a_2<SocialInteractor> socialInteractorProvider;

    private final a_2<Router> navigatorProvider;

    private final a_2<ExceptionHandler> errorHandlerProvider;

    private final a_2<AuthModelFactory> providerMapperProvider;

    private final a_2<SignOutController> authServiceProvider;

    private final a_2<AnalyticsTracker> analyticsProvider;

    private final a_2<ServicePickerEventFactory> socialAnalyticsProvider;

    private final a_2<SocialAuthScreenType> screenTypeProvider;

    private final a_2<LoginFactory> providerEventsProvider;

    public AuthChooserPresenterFactory(
            a_2<AuthChooserContract.AuthChooserScreen> viewProvider,
            a_2<SocialInteractor> socialInteractorProvider,
            a_2<Router> navigatorProvider,
            a_2<ExceptionHandler> errorHandlerProvider,
            a_2<AuthModelFactory> providerMapperProvider,
            a_2<SignOutController> authServiceProvider,
            a_2<AnalyticsTracker> analyticsProvider,
            a_2<ServicePickerEventFactory> socialAnalyticsProvider,
            a_2<SocialAuthScreenType> screenTypeProvider,
            a_2<LoginFactory> providerEventsProvider) {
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
     * Static shortcut for the constructor. Many arguments share a shape, so keep the order exactly
     * as the presenter constructor expects.
     */
    public static AuthChooserPresenterFactory create(
            a_2<AuthChooserContract.AuthChooserScreen> viewProvider,
            a_2<SocialInteractor> socialInteractorProvider,
            a_2<Router> navigatorProvider,
            a_2<ExceptionHandler> errorHandlerProvider,
            a_2<AuthModelFactory> providerMapperProvider,
            a_2<SignOutController> authServiceProvider,
            a_2<AnalyticsTracker> analyticsProvider,
            a_2<ServicePickerEventFactory> socialAnalyticsProvider,
            a_2<SocialAuthScreenType> screenTypeProvider,
            a_2<LoginFactory> providerEventsProvider) {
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

    @Override
    public AuthChooserPresenter get() {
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
