/*
 * Assembles the LocationView for the trips list by fetching five collaborators from their
 * Providers and passing them to TripsListModule.provideTripsListPresenter. The Providers are
 * stored at construction and read only when provideTripsListPresenter or get() runs, so every
 * request asks each Provider again. Whether those calls return shared or new objects depends on
 * their own bindings. The static create method takes the same arguments, in the same order, as the
 * constructor.
 */
package belvario.carpool.ride.share.di.trips;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.permission.PermissionGateway;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PermissionFactory;
import belvario.carpool.ride.share.ui.location.LocationView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TripsListPresenterProvider implements Factory {
    private final TripsListModule module;
    /**
     * Feeds the navigator parameter of the LocationPresenter.
     */
    private final Provider<LocationView.PermissionView> viewBuilderProvider;
    private final Provider<PermissionGateway> interactorProvider;
    private final Provider<ExceptionHandler> errorProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    /**
     * Supplies the PermissionFactory that is passed last to the presenter.
     */
    private final Provider<PermissionFactory> geoEventProvider;

    public TripsListPresenterProvider(final TripsListModule module, final Provider<LocationView.PermissionView> viewBuilderProvider,
                                      final Provider<PermissionGateway> interactorProvider, final Provider<ExceptionHandler> errorProvider,
                                      final Provider<AnalyticsTracker> analyticsProvider, final Provider<PermissionFactory> geoEventProvider) {
        this.module = module;
        this.viewBuilderProvider = viewBuilderProvider;
        this.interactorProvider = interactorProvider;
        this.errorProvider = errorProvider;
        this.analyticsProvider = analyticsProvider;
        this.geoEventProvider = geoEventProvider;
    }

    public static TripsListPresenterProvider create(final TripsListModule module, final Provider<LocationView.PermissionView> viewBuilderProvider,
                                                    final Provider<PermissionGateway> interactorProvider,
                                                    final Provider<ExceptionHandler> errorProvider,
                                                    final Provider<AnalyticsTracker> analyticsProvider, final Provider<PermissionFactory> geoEventProvider) {
        return new TripsListPresenterProvider(module, viewBuilderProvider, interactorProvider, errorProvider, analyticsProvider, geoEventProvider);
    }

    public LocationView provideTripsListPresenter() {
        // The five get() calls run left to right before the module is called, so an exception from
        // any Provider means no presenter is built. A null presenter fails with
        // NullPointerException and this message.
        return Preconditions.checkNotNull(module.provideTripsListPresenter(viewBuilderProvider.get(), interactorProvider.get(), errorProvider.get(), analyticsProvider.get(), geoEventProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideTripsListPresenter();
    }
}
