/*
 * Builds QuestionInteractorImpl instances for dependency injection from a provider of
 * QuestionService. get() makes a fresh instance with the default schedulers on every call and
 * caches none.
 */
package belvario.carpool.ride.share.interactor.question;

import belvario.carpool.ride.share.repository.QuestionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionInteractorFactory implements Factory {
  private final Provider<QuestionService> repositoryProvider;

  public QuestionInteractorFactory(Provider<QuestionService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QuestionInteractorImpl get() {
    return newQuestionInteractorImpl();
  }

  /**
   * Builds directly from a ready repository and does not use the provider.
   */
  public static QuestionInteractorImpl newInstance(QuestionService repository) {
    return new QuestionInteractorImpl(repository);
  }

  public static QuestionInteractorFactory create(
      Provider<QuestionService> repositoryProvider) {
    return new QuestionInteractorFactory(repositoryProvider);
  }

  public QuestionInteractorImpl newQuestionInteractorImpl() {
    // Reads the provider at each call, so every instance gets whatever repository the provider
    // returns at that moment.
    return new QuestionInteractorImpl(repositoryProvider.get());
  }
}
