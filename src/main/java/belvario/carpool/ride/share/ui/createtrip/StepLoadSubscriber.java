/*
 * Subscribes to the interactor's state stream and acts on each StepState it receives. FINISH ends
 * the flow. Any other step is mapped to a Screen and shown with replaceScreen, and the home
 * indicator is set from whether it is the first step.
 */
package belvario.carpool.ride.share.ui.createtrip;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStepNavigator;
import belvario.carpool.ride.share.navigation.Screen;

class StepLoadSubscriber extends BasePresenter.ObservablePresenter {

    final BaseCreateTripPresenter presenter;

    final boolean navigate;

    StepLoadSubscriber(BaseCreateTripPresenter presenter, boolean navigate) {
        presenter.super();
        this.presenter = presenter;
        this.navigate = navigate;
    }

    public void handleStepResult(EditTripStepNavigator.StepState info) {
        EditTripStep step = info.getStep();
        // At FINISH, onStepDone always runs. observeCurrentStep is added only when the load came
        // from a forward move, for example onSave reaching the end.
        if (step == EditTripStep.FINISH) {
            presenter.onStepDone();
            if (navigate) {
                presenter.observeCurrentStep();
            }
            return;
        }
        final Screen screen = presenter.stepMapper.toStepInfo(step);
        presenter.router.replaceScreen(screen);
        presenter.view.setHomeIndicatorVisible(info.isFirst());
    }

    @Override
    public void onNext(Object data) {
        handleStepResult((EditTripStepNavigator.StepState) data);
    }
}
