/*
 * Supplies the PresenterLifecycle by taking a QuestionsPresenter from its provider and passing it
 * to QuestionsModule.provideQuestionsView, which wraps it in a new PresenterLifecycle. get()
 * forwards to getQuestionsView.
 */
package belvario.carpool.ride.share.injection.questions;

import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.questions.QuestionsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QuestionsViewFactory implements Factory {
  private final QuestionsModule module;

  /**
   * Supplies the QuestionsPresenter, and it is asked again on each getQuestionsView call.
   */
  private final Provider<QuestionsPresenter> questionsActivityProvider;

  public QuestionsViewFactory(QuestionsModule module,
      Provider<QuestionsPresenter> questionsActivityProvider) {
    this.module = module;
    this.questionsActivityProvider = questionsActivityProvider;
  }

  @Override
  public Object get() {
    return getQuestionsView();
  }

  public PresenterLifecycle getQuestionsView() {
    // A null result throws NullPointerException with the message below, so any PresenterLifecycle
    // handed out is never null.
    return Preconditions.checkNotNull(
        module.provideQuestionsView(questionsActivityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuestionsViewFactory create(QuestionsModule module,
      Provider<QuestionsPresenter> questionsActivityProvider) {
    return new QuestionsViewFactory(module, questionsActivityProvider);
  }
}
