/*
 * Builds the RouterLifecycleBinder for the questions screen by pulling a Router and a
 * DefaultActivityRouter from two providers and passing them to
 * QuestionsModule.provideQuestionsRepository. get() forwards to getQuestionsRepository. The class
 * stores only the module and the two providers, so each call yields a new binder.
 */
package belvario.carpool.ride.share.injection.questions;

import belvario.carpool.ride.share.navigation.DefaultActivityRouter;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * prefsProvider supplies the stored Router and repositoryDepsProvider the DefaultActivityRouter, in the
 * order provideQuestionsRepository takes them.
 */
public final class QuestionsRepositoryFactory implements Factory {
  private final QuestionsModule module;

  private final Provider<Router> prefsProvider;

  private final Provider<DefaultActivityRouter> repositoryDepsProvider;

  public QuestionsRepositoryFactory(QuestionsModule module,
      Provider<Router> prefsProvider,
      Provider<DefaultActivityRouter> repositoryDepsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.repositoryDepsProvider = repositoryDepsProvider;
  }

  @Override
  public Object get() {
    return getQuestionsRepository();
  }

  public RouterLifecycleBinder getQuestionsRepository() {
    // Java evaluates the arguments left to right, so the Router provider is asked before the
    // DefaultActivityRouter provider. A null binder throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideQuestionsRepository(prefsProvider.get(), repositoryDepsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuestionsRepositoryFactory create(QuestionsModule module,
      Provider<Router> prefsProvider,
      Provider<DefaultActivityRouter> repositoryDepsProvider) {
    return new QuestionsRepositoryFactory(module, prefsProvider, repositoryDepsProvider);
  }
}
