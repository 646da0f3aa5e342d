/*
 * Factory that builds DeclinedReasonPresenterImpl from four providers, one per constructor
 * argument and in the same order. get makes a new presenter on each call from fresh provider
 * values. The static create builds a presenter from ready objects; unlike the create methods of
 * the other factories here, it returns a presenter, not a factory.
 */
package belvario.carpool.ride.share.ui.review;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.review.ReviewReasonInteractor;
import belvario.carpool.ride.share.services.remoteconfig.ReviewConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeclinedReasonPresenterImpl_Factory implements Factory<DeclinedReasonPresenterImpl> {
  /**
   * Set once in the constructor and only read afterwards, like the providers below.
   */
  private Provider<DeclinedReasonView.DeclinedReasonPresenter> viewProvider;

  private Provider<ReviewReasonInteractor> interactorProvider;

  private Provider<ReviewConfig> remoteConfigProvider;

  private Provider<ExceptionHandler> exceptionProvider;

  public DeclinedReasonPresenterImpl_Factory(
      Provider<DeclinedReasonView.DeclinedReasonPresenter> viewProvider,
      Provider<ReviewReasonInteractor> interactorProvider,
      Provider<ReviewConfig> remoteConfigProvider,
      Provider<ExceptionHandler> exceptionProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.exceptionProvider = exceptionProvider;
  }

  public static DeclinedReasonPresenterImpl create(
      DeclinedReasonView.DeclinedReasonPresenter view,
      ReviewReasonInteractor interactor,
      ReviewConfig remoteConfig,
      ExceptionHandler exceptionHandler) {
    return new DeclinedReasonPresenterImpl(view, interactor, remoteConfig, exceptionHandler);
  }

  @Override
  public DeclinedReasonPresenterImpl get() {
    // Pulls every dependency again on each call, so two calls give two separate presenters.
    return new DeclinedReasonPresenterImpl(
        viewProvider.get(), interactorProvider.get(), remoteConfigProvider.get(), exceptionProvider.get());
  }
}
