/*
 * Factory that builds ReviewListPresenter from five providers matching the constructor argument
 * order, the same dependency set BaseReviewPresenter_Factory uses. create is the static way to get
 * a factory, and get builds a new presenter on each call from the providers' current values.
 */
package belvario.carpool.ride.share.ui.review;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.review.ReviewInteractor;
import belvario.carpool.ride.share.interactor.review.ReviewSuggestionSource;
import belvario.carpool.ride.share.navigation.Router;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReviewListPresenterFactory implements Factory<ReviewListPresenter> {
  /**
   * View provider, typed as ReviewPresenter, the callback interface the presenter drives.
   */
  private final Provider<ReviewView.ReviewPresenter> presenterProvider;

  private final Provider<ReviewInteractor> interactorProvider;

  private final Provider<ReviewSuggestionSource> profileInteractorProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ExceptionHandler> exceptionProvider;

  public ReviewListPresenterFactory(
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
   * Static equivalent of the public constructor.
   */
  public static ReviewListPresenterFactory create(
      Provider<ReviewView.ReviewPresenter> presenterProvider,
      Provider<ReviewInteractor> interactorProvider,
      Provider<ReviewSuggestionSource> profileInteractorProvider,
      Provider<Router> routerProvider,
      Provider<ExceptionHandler> exceptionProvider) {
    return new ReviewListPresenterFactory(
        presenterProvider, interactorProvider, profileInteractorProvider, routerProvider, exceptionProvider);
  }

  @Override
  public ReviewListPresenter get() {
    // Arguments follow constructor order: view, review interactor, suggestion source, router,
    // exception handler.
    return new ReviewListPresenter(
        presenterProvider.get(), interactorProvider.get(), profileInteractorProvider.get(), routerProvider.get(), exceptionProvider.get());
  }
}
