/*
 * The contract between the question screen and its presenter. Actions carry the adapter's row
 * position, and QuestionsView returns the question list and the loading state to the activity.
 */
package belvario.carpool.ride.share.ui.questions;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.ui.questions.model.QuestionViewModel;

import java.util.List;

public interface QuestionsPresenter extends Lifecycle {

  void onNavigateUp();

  void trackBack();

  void submitAnswers();

  void selectChoice(int position, String tag);

  void openImage(int position);

  interface QuestionsView {
    void showQuestions(List<QuestionViewModel> questions);
    void showLoading(boolean isLoading);
  }

}
