/*
 * Creates RoutePresenter instances from five providers. It implements the raw Dagger Factory, so
 * get() delegates to createPresenter() and returns Object. Each call pulls fresh values from the
 * providers. The static create() bypasses the providers and takes the dependencies directly.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.trip.TripRepository;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RoutePresenterFactory implements
    Factory {
  private Provider<RouteContract.RouteView2> viewProvider;

  private Provider<ExceptionHandler> errorHandlerProvider;

  private Provider<ResourceProvider> resourceProviderProvider;

  private Provider<TripRepository> tripInteractorProvider;

  private Provider<Router> navigatorProvider;

  public RoutePresenterFactory(
      Provider<RouteContract.RouteView2> viewProvider,
      Provider<ExceptionHandler> errorHandlerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<TripRepository> tripInteractorProvider,
      Provider<Router> navigatorProvider) {
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.tripInteractorProvider = tripInteractorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Takes dependencies in RoutePresenter's constructor order (view, repository, router, exception
   * handler, resources). This order differs from the factory's constructor.
   */
  public static RoutePresenter create(
      RouteContract.RouteView2 view,
      TripRepository tripInteractor,
      Router navigator,
      ExceptionHandler exceptionHandler,
      ResourceProvider resourceProvider) {
    return new RoutePresenter(view,
        tripInteractor,
        navigator,
        exceptionHandler,
        resourceProvider);
  }

  /**
   * Reorders the provider values from this factory's field order into RoutePresenter's constructor
   * order.
   */
  public RoutePresenter createPresenter() {
    return new RoutePresenter(
        viewProvider.get(),
        tripInteractorProvider.get(),
        navigatorProvider.get(),
        errorHandlerProvider.get(),
        resourceProviderProvider.get());
  }

  @Override
  public Object get() {
    return createPresenter();
  }
}
