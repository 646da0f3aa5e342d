/*
 * Contract for moving through trip edit steps: reading the current step, going forward or back,
 * enabling or disabling steps, jumping to a step and adding one. Each operation is returned as a
 * Single or Completable.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import rx.Completable;
import rx.Single;

public interface EditTripStepNavigator {

  Single<StepState> observeState();

  Completable goNext();

  Completable goBack();

  Single<EditTripStep> observeFirstStep();

  Completable disableStep(final EditTripStep editTripStep);

  Completable enableStep(final EditTripStep editTripStep);

  Completable jumpToStep(final EditTripStep editTripStep);

  Completable addStep(final EditTripStep editTripStep);

  /**
   * Snapshot of the current step and whether it is the first.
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
