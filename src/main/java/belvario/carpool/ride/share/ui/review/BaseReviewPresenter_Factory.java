/*
 * Dagger factory that builds BaseReviewPresenter from five providers, in the same order as the
 * presenter's constructor arguments. Instances of the factory come from create or the constructor.
 * Each get call pulls a value from every provider and builds a new presenter. newInstance builds
 * one directly from ready objects, without providers.
 */
package belvario.carpool.ride.share.ui.review;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.review.ReviewInteractor;
import belvario.carpool.ride.share.interactor.review.ReviewSuggestionSource;
import belvario.carpool.ride.share.navigation.Router;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BaseReviewPresenter_Factory implements Factory<BaseReviewPresenter> {
  /**
   * Supplies the view the presenter reports to; the provider fields below follow constructor
   * order.
   */
  private final Provider<ReviewView.ReviewPresenter> presenterProvider;

  private final Provider<ReviewInteractor> interactorProvider;

  private final Provider<ReviewSuggestionSource> profileInteractorProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ExceptionHandler> exceptionProvider;

  public BaseReviewPresenter_Factory(
      Provider<ReviewView.ReviewPresenter> presenterProvider,
      Provider<ReviewInteractor> interactorProvider,
      Provider<ReviewSuggestionSource> profileInteractorProvider,
      Provider<Router> routerProvider,
      Provider<ExceptionHandler> exceptionProvider) {
    this.presenterProvider = presenterProvider;
    this.interactorProvider = interactorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.routerProvider = routerProvider;
    this.exceptionProvider = exceptionProvider;
  }

  /**
   * Bypasses the providers for callers that already hold the dependencies; same argument order as
   * the constructor.
   */
  public static BaseReviewPresenter newInstance(
      ReviewView.ReviewPresenter view,
      ReviewInteractor reviewsInteractor,
      ReviewSuggestionSource profileInteractor,
      Router router,
      ExceptionHandler exceptionHandler) {
    return new BaseReviewPresenter(view, reviewsInteractor, profileInteractor, router, exceptionHandler);
  }

  /**
   * Static equivalent of the public constructor.
   */
  public static BaseReviewPresenter_Factory create(
      Provider<ReviewView.ReviewPresenter> presenterProvider,
      Provider<ReviewInteractor> interactorProvider,
      Provider<ReviewSuggestionSource> profileInteractorProvider,
      Provider<Router> routerProvider,
      Provider<ExceptionHandler> exceptionProvider) {
    return new BaseReviewPresenter_Factory(
        presenterProvider, interactorProvider, profileInteractorProvider, routerProvider, exceptionProvider);
  }

  @Override
  public BaseReviewPresenter get() {
    // Each call yields a new presenter; whether its dependencies are shared with earlier ones
    // depends on how each provider is scoped.
    return new BaseReviewPresenter(
        presenterProvider.get(), interactorProvider.get(), profileInteractorProvider.get(), routerProvider.get(), exceptionProvider.get());
  }
}
