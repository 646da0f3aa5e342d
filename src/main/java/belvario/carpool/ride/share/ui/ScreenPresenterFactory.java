/*
 * Dagger factory that builds a NavigationPresenterImpl from fifteen providers. The constructor and
 * the static create method only store the providers. Each call to get or createPresenter calls get
 * on every provider and passes the results to a new presenter. No presenter is cached here, so
 * each request produces a separate instance wired to whatever the providers return at that moment.
 */
package belvario.carpool.ride.share.ui;

import dagger.internal.Factory;

import belvario.carpool.ride.share.navigation.Session;
import belvario.carpool.ride.share.interactor.permission.PermissionGateway;
import belvario.carpool.ride.share.interactor.trip.NavigationInteractor;
import belvario.carpool.ride.share.services.analytics.factories.SearchRequestFactory;
import belvario.carpool.ride.share.services.analytics.factories.TabEvents;
import belvario.carpool.ride.share.services.analytics.factories.ReportFactory;
import belvario.carpool.ride.share.services.auth.AuthService;

public final class ScreenPresenterFactory implements Factory {
  /**
   * Supplies the NavigationView that becomes the presenter's first constructor argument.
   */
  private final javax.inject.Provider<NavigationPresenter.NavigationView> searchPresenterProvider;
  private final javax.inject.Provider<Session> sessionProvider;
  private final javax.inject.Provider<belvario.carpool.ride.share.interactor.events.EventsInteractor> eventsProvider;
  private final javax.inject.Provider<belvario.carpool.ride.share.interactor.trip.TripRepository> tripRepositoryProvider;
  private final javax.inject.Provider<belvario.carpool.ride.share.interactor.user.UserInteractor> userProvider;
  /**
   * Despite its name, this provider yields a PermissionGateway, which is passed in the sixth
   * position.
   */
  private final javax.inject.Provider<PermissionGateway> tripInteractorProvider;
  private final javax.inject.Provider<NavigationInteractor> navigationProvider;
  private final javax.inject.Provider<belvario.carpool.ride.share.interactor.user.ProfileInteractor> profileProvider;
  private final javax.inject.Provider<AuthService> authProvider;
  /**
   * Supplies the error handler the presenter receives; it is fetched fresh on each build like the
   * others.
   */
  private final javax.inject.Provider<belvario.carpool.ride.share.exceptions.ExceptionHandler> errorHandlerProvider;
  private final javax.inject.Provider<belvario.carpool.ride.share.services.analytics.AnalyticsTracker> analyticsProvider;
  /**
   * Provides TabEvents, passed alongside the tracker from the provider above.
   */
  private final javax.inject.Provider<TabEvents> analyticsFactoryProvider;
  private final javax.inject.Provider<SearchRequestFactory> searchRequestFactoryProvider;
  private final javax.inject.Provider<belvario.carpool.ride.share.interactor.payment.PaymentInteractor> paymentProvider;
  private final javax.inject.Provider<ReportFactory> reportFactoryProvider;

  /**
   * Stores the providers only; no get is called here, so missing bindings show up when a presenter
   * is first built.
   */
  public ScreenPresenterFactory(
      javax.inject.Provider<NavigationPresenter.NavigationView> searchPresenterProvider,
      javax.inject.Provider<Session> sessionProvider,
      javax.inject.Provider<belvario.carpool.ride.share.interactor.events.EventsInteractor> eventsProvider, javax.inject.Provider<belvario.carpool.ride.share.interactor.trip.TripRepository> tripRepositoryProvider,
      javax.inject.Provider<belvario.carpool.ride.share.interactor.user.UserInteractor> userProvider,
      javax.inject.Provider<PermissionGateway> tripInteractorProvider,
      javax.inject.Provider<NavigationInteractor> navigationProvider,
      javax.inject.Provider<belvario.carpool.ride.share.interactor.user.ProfileInteractor> profileProvider,
      javax.inject.Provider<AuthService> authProvider,
      javax.inject.Provider<belvario.carpool.ride.share.exceptions.ExceptionHandler> errorHandlerProvider,
      javax.inject.Provider<belvario.carpool.ride.share.services.analytics.AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<TabEvents> analyticsFactoryProvider,
      javax.inject.Provider<SearchRequestFactory> searchRequestFactoryProvider,
      javax.inject.Provider<belvario.carpool.ride.share.interactor.payment.PaymentInteractor> paymentProvider,
      javax.inject.Provider<ReportFactory> reportFactoryProvider) {
    this.searchPresenterProvider = searchPresenterProvider;
    this.sessionProvider = sessionProvider;
    this.eventsProvider = eventsProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.userProvider = userProvider;
    this.tripInteractorProvider = tripInteractorProvider;
    this.navigationProvider = navigationProvider;
    this.profileProvider = profileProvider;
    this.authProvider = authProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.searchRequestFactoryProvider = searchRequestFactoryProvider;
    this.paymentProvider = paymentProvider;
    this.reportFactoryProvider = reportFactoryProvider;
  }

  /**
   * Static entry point taking the same fifteen providers in the same order as the constructor.
   */
  public static ScreenPresenterFactory create(
      javax.inject.Provider<NavigationPresenter.NavigationView> searchPresenterProvider,
      javax.inject.Provider<Session> sessionProvider,
      javax.inject.Provider<belvario.carpool.ride.share.interactor.events.EventsInteractor> eventsProvider, javax.inject.Provider<belvario.carpool.ride.share.interactor.trip.TripRepository> tripRepositoryProvider,
      javax.inject.Provider<belvario.carpool.ride.share.interactor.user.UserInteractor> userProvider, javax.inject.Provider<PermissionGateway> tripInteractorProvider,
      javax.inject.Provider<NavigationInteractor> navigationProvider,
      javax.inject.Provider<belvario.carpool.ride.share.interactor.user.ProfileInteractor> profileProvider, javax.inject.Provider<AuthService> authProvider,
      javax.inject.Provider<belvario.carpool.ride.share.exceptions.ExceptionHandler> errorHandlerProvider,
      javax.inject.Provider<belvario.carpool.ride.share.services.analytics.AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<TabEvents> analyticsFactoryProvider,
      javax.inject.Provider<SearchRequestFactory> searchRequestFactoryProvider,
      javax.inject.Provider<belvario.carpool.ride.share.interactor.payment.PaymentInteractor> paymentProvider,
      javax.inject.Provider<ReportFactory> reportFactoryProvider) {
    return new ScreenPresenterFactory(searchPresenterProvider, sessionProvider, eventsProvider, tripRepositoryProvider, userProvider, tripInteractorProvider, navigationProvider, profileProvider, authProvider, errorHandlerProvider, analyticsProvider, analyticsFactoryProvider, searchRequestFactoryProvider, paymentProvider, reportFactoryProvider);
  }

  public NavigationPresenterImpl createPresenter() {
    // Arguments are passed by position, so their order here must match NavigationPresenterImpl's
    // constructor parameters one for one. Every provider is queried on each call, in field order.
    return new NavigationPresenterImpl(searchPresenterProvider.get(), sessionProvider.get(), eventsProvider.get(), tripRepositoryProvider.get(), userProvider.get(), tripInteractorProvider.get(), navigationProvider.get(), profileProvider.get(), authProvider.get(), errorHandlerProvider.get(), analyticsProvider.get(), analyticsFactoryProvider.get(), searchRequestFactoryProvider.get(), paymentProvider.get(), reportFactoryProvider.get());
  }

  @Override
  public Object get() {
    // Exposes createPresenter through the raw Factory interface, typed as Object.
    return createPresenter();
  }
}
