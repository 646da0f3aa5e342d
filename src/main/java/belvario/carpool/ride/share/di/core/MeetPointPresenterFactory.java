/*
 * Supplies the meet-point LocationView by calling MeetPointModule.providePresenter with five
 * dependencies pulled from their providers. Nothing is cached: each get() asks every provider
 * again and the module builds a new LocationPresenter, so two calls give two presenters. A null
 * from the module is turned into a NullPointerException.
 */
package belvario.carpool.ride.share.di.core;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.permission.PermissionGateway;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PermissionFactory;
import belvario.carpool.ride.share.ui.location.LocationView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MeetPointPresenterFactory implements Factory<LocationView> {
    private final MeetPointModule module;
    /**
     * Yields the LocationView.PermissionView that becomes the presenter's first constructor
     * argument.
     */
    private final Provider<LocationView.PermissionView> builderProvider;
    private final Provider<PermissionGateway> interactorProvider;
    private final Provider<ExceptionHandler> errorHandlerProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    /**
     * Yields the PermissionFactory passed as the presenter's last argument.
     */
    private final Provider<PermissionFactory> screenEventFactoryProvider;

    public MeetPointPresenterFactory(MeetPointModule module,
                              Provider<LocationView.PermissionView> builderProvider,
                              Provider<PermissionGateway> interactorProvider,
                              Provider<ExceptionHandler> errorHandlerProvider,
                              Provider<AnalyticsTracker> analyticsProvider,
                              Provider<PermissionFactory> screenEventFactoryProvider) {

        this.module = module;
        this.builderProvider = builderProvider;
        this.interactorProvider = interactorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.analyticsProvider = analyticsProvider;
        this.screenEventFactoryProvider = screenEventFactoryProvider;
    }

    @Override
    public LocationView get() {
        return providePresenter();
    }

    /**
     * Static entry point equivalent to the constructor; it stores the module and providers without
     * calling any of them.
     */
    public static MeetPointPresenterFactory create(MeetPointModule module,
            Provider<LocationView.PermissionView> builderProvider,
            Provider<PermissionGateway> interactorProvider,
            Provider<ExceptionHandler> errorHandlerProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<PermissionFactory> screenEventFactoryProvider) {
        return new MeetPointPresenterFactory(
                module, builderProvider, interactorProvider, errorHandlerProvider, analyticsProvider, screenEventFactoryProvider);
    }

    public LocationView providePresenter() {
        // Argument order matters: view, gateway, exception handler, tracker and permission factory
        // match providePresenter's parameters one for one. The providers are called left to right
        // before the module runs, so a failing provider stops the presenter from being built.
        return Preconditions.checkNotNull(
                module.providePresenter(builderProvider.get(), interactorProvider.get(), errorHandlerProvider.get(), analyticsProvider.get(), screenEventFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
