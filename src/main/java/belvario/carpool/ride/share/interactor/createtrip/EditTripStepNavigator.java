package belvario.carpool.ride.share.interactor.createtrip;

import rx.a_2;
import rx.g;

public interface EditTripStepNavigator {

  g<StepState> observeState();

  a_2 goNext();

  a_2 goBack();

  g<EditTripStep> observeFirstStep();

  a_2 disableStep(final EditTripStep editTripStep);

  a_2 enableStep(final EditTripStep editTripStep);

  a_2 jumpToStep(final EditTripStep editTripStep);

  a_2 addStep(final EditTripStep editTripStep);

  /**
   * first is true when step is the head of the first path, or when there are no paths at all.
   */
  class StepState {
    private final EditTripStep step;
    private final boolean first;

    public StepState(EditTripStep step, boolean first) {
      this.step = step;
      this.first = first;
    }

    public EditTripStep getStep() {
      return step;
    }

    public boolean isFirst() {
      return first;
    }
  }
}
