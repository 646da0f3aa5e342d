/*
 * Assigns the presenter to the activity's package-private field, so injection code outside the
 * class can fill it.
 */
package belvario.carpool.ride.share.ui.questions;

public final class QuestionsActivityInjector {
  public static void injectPresenter(QuestionsActivity instance, QuestionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
