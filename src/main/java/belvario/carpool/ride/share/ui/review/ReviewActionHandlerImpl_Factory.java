/*
 * Factory that builds ReviewActionHandlerImpl from a question-callback provider and a router
 * provider.
 */
package belvario.carpool.ride.share.ui.review;

import belvario.carpool.ride.share.navigation.Router;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReviewActionHandlerImpl_Factory implements Factory<ReviewActionHandlerImpl> {
  /**
   * Both providers are stored once and read on every get.
   */
  private final Provider<ReviewActionHandler.QuestionCallback> questionCallbackProvider;

  private final Provider<Router> routerProvider;

  public ReviewActionHandlerImpl_Factory(
      Provider<ReviewActionHandler.QuestionCallback> questionCallbackProvider,
      Provider<Router> routerProvider) {
    this.questionCallbackProvider = questionCallbackProvider;
    this.routerProvider = routerProvider;
  }

  public static ReviewActionHandlerImpl_Factory create(
      Provider<ReviewActionHandler.QuestionCallback> questionCallbackProvider,
      Provider<Router> routerProvider) {
    return new ReviewActionHandlerImpl_Factory(questionCallbackProvider, routerProvider);
  }

  @Override
  public ReviewActionHandlerImpl get() {
    // Builds a new handler per call from the values the providers return at that moment.
    return new ReviewActionHandlerImpl(questionCallbackProvider.get(), routerProvider.get());
  }
}
