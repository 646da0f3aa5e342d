/*
 * Supplies the questions Router by taking a ScreenStore from its provider and having
 * QuestionsModule.provideQuestionsPrefs read the entry under the fixed key questions. get()
 * forwards to getQuestionsPrefs.
 */
package belvario.carpool.ride.share.injection.questions;

import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.ScreenStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QuestionsStorageFactory implements Factory {
  private final QuestionsModule module;

  private final Provider<ScreenStore> prefsProvider;

  public QuestionsStorageFactory(QuestionsModule module,
      Provider<ScreenStore> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Object get() {
    return getQuestionsPrefs();
  }

  public Router getQuestionsPrefs() {
    // The store is asked on every call. A null Router from it throws NullPointerException here
    // rather than later.
    return Preconditions.checkNotNull(
        module.provideQuestionsPrefs(prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuestionsStorageFactory create(QuestionsModule module,
      Provider<ScreenStore> prefsProvider) {
    return new QuestionsStorageFactory(module, prefsProvider);
  }
}
