/*
 * Keeps navigation state for trip editing in plain fields: a fixed list of paths, each starting
 * with one configured step, plus the current step and a set of disabled steps. addStep appends
 * sub-steps to the current path, and goBack pops them before moving to the previous path. goNext
 * and jumpToStep trim the path back to its head. Each public method defers its work until the
 * returned Single or Completable is subscribed.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import rx.Completable;
import rx.Single;

public class EditTripStepNavigatorImpl implements EditTripStepNavigator {
  /**
   * The outer list is unmodifiable, but addStep and navigation change the inner lists.
   */
  private final List<LinkedList<EditTripStep>> stepPaths;
  /**
   * Starts at the first configured step, or FINISH when none are given.
   */
  private EditTripStep currentStep = null;
  /**
   * goNext and goBack skip these steps; jumpToStep and addStep ignore this set.
   */
  private final Set<EditTripStep> disabledSteps;

  public EditTripStepNavigatorImpl(List<EditTripStep> paths) {
    // Each configured step becomes its own one-element path; for example, [POINTS, PRICE] gives
    // [[POINTS], [PRICE]].
    List<LinkedList<EditTripStep>> singleStepPaths = new ArrayList<>();
    for (EditTripStep editTripStep : paths) {
      LinkedList<EditTripStep> path = new LinkedList<>();
      path.add(editTripStep);
      singleStepPaths.add(path);
    }
    stepPaths = Collections.unmodifiableList(singleStepPaths);
    currentStep = paths.isEmpty() ? EditTripStep.FINISH : paths.get(0);
    disabledSteps = new HashSet<>();
  }

  // Moves to the first step of the next path, skipping disabled steps.
  private void moveNext() {
    // If the current step is in no path (for example FINISH), this is a new empty list, so indexOf
    // is -1, contains is false and the step becomes FINISH.
    LinkedList<EditTripStep> currentPath = findCurrentPath();
    while (currentPath.size() > 1) {
      currentPath.removeLast();
    }
    // With [[POINTS], [PRICE]], from POINTS the index 0 is not the last index 1, so the next step
    // is PRICE; from PRICE the index is last, so the step is FINISH.
    currentStep =
        stepPaths.indexOf(currentPath) != stepPaths.size() - 1 && stepPaths.contains(currentPath)
            ? stepPaths.get(stepPaths.indexOf(currentPath) + 1).get(0)
            : EditTripStep.FINISH;
    // Recurses past each disabled step, so a run of disabled steps is skipped in one call.
    if (disabledSteps.contains(currentStep)) {
      moveNext();
    }
  }

  /**
   * Finds the first path holding the current step anywhere, including added sub-steps. If none
   * matches, the result is a new list outside stepPaths, so changes to it are lost.
   */
  private LinkedList<EditTripStep> findCurrentPath() {
    for (LinkedList<EditTripStep> stepPath : stepPaths) {
      if (stepPath.contains(currentStep)) {
        return stepPath;
      }
    }
    return new LinkedList<>();
  }

  // Steps back within the current path, else to the previous path; skips disabled steps.
  private void movePrevious() {
    // FINISH is the result when the current step heads the first path or is in no path.
    EditTripStep step = EditTripStep.FINISH;

    LinkedList<EditTripStep> currentPath = findCurrentPath();
    // A path with sub-steps pops the last one and lands on the new last; for example, [CARS,
    // ADD_CAR] at ADD_CAR goes back to CARS.
    if (currentPath.size() > 1) {
      currentPath.removeLast();
      step = currentPath.get(currentPath.size() - 1);
    } else if (stepPaths.indexOf(currentPath) != 0
        && stepPaths.contains(currentPath)) {
      // Moving to the previous path lands on its head.
      currentPath = stepPaths.get(stepPaths.indexOf(currentPath) - 1);
      step = currentPath.get(0);
    }
    currentStep = step;
    // Recurses past disabled steps, moving further back each time.
    if (disabledSteps.contains(currentStep)) {
      movePrevious();
    }
  }

  @Override public Single<StepState> observeState() {
    return Single.fromCallable(new Callable<StepState>() {
      @Override public StepState call() throws Exception {
        // Only the head of the first path counts, so a sub-step added to that path reports false.
        // With no paths the step is FINISH and first is true.
        boolean first =
            stepPaths.isEmpty() || stepPaths.get(0).get(0) == currentStep;
        return new EditTripStepNavigator.StepState(currentStep, first);
      }
    });
  }

  @Override public Completable goNext() {
    return Completable.fromAction(new rx.functions.Action0() {
      @Override public void call() {
        moveNext();
      }
    });
  }

  @Override public Completable goBack() {
    return Completable.fromAction(new rx.functions.Action0() {
      @Override public void call() {
        movePrevious();
      }
    });
  }

  @Override public Single<EditTripStep> observeFirstStep() {
    return Single.fromCallable(new Callable<EditTripStep>() {
          @Override public EditTripStep call() throws Exception {
            // Read at subscription. With no configured steps, get on the empty list throws
            // IndexOutOfBoundsException, which reaches the subscriber as an error.
            return stepPaths.get(0).get(0);
          }
        }
    );
  }

  @Override public Completable disableStep(final EditTripStep editTripStep) {
    return Completable.fromAction(new rx.functions.Action0() {
      @Override public void call() {
        // Adding to a set means disabling twice has the same effect as once, and enableStep
        // removes the step.
        disabledSteps.add(editTripStep);
      }
    });
  }

  @Override public Completable enableStep(final EditTripStep editTripStep) {
    return Completable.fromAction(new rx.functions.Action0() {
      @Override public void call() {
        disabledSteps.remove(editTripStep);
      }
    });
  }

  @Override public Completable jumpToStep(final EditTripStep editTripStep) {
    return Completable.fromAction(new rx.functions.Action0() {
      @Override public void call() {
        // Trims the path being left, then sets the target without checking that it is in a path or
        // enabled. From a target in no path, the next goNext or goBack moves to FINISH.
        LinkedList<EditTripStep> currentPath = findCurrentPath();
        while (currentPath.size() > 1) {
          currentPath.removeLast();
        }
        currentStep = editTripStep;
      }
    });
  }

  @Override public Completable addStep(final EditTripStep editTripStep) {
    return Completable.fromAction(new rx.functions.Action0() {
      @Override public void call() {
        // Appends to the path holding the current step and makes the new step current; for
        // example, at CARS, addStep(ADD_CAR) turns that path into [CARS, ADD_CAR].
        findCurrentPath().add(editTripStep);
        currentStep = editTripStep;
      }
    });
  }
}
