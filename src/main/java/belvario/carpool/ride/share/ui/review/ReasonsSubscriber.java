/*
 * Receives loaded decline reasons for DeclinedReasonPresenterImpl, stores them on the presenter
 * and shows their texts; on error it hides loading and closes the screen.
 */
package belvario.carpool.ride.share.ui.review;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.Reason;

import java.util.ArrayList;
import java.util.List;

class ReasonsSubscriber extends BasePresenter.ObservablePresenter<List<Reason>> {

    final DeclinedReasonPresenterImpl presenter;
    final boolean isDriver;

    ReasonsSubscriber(DeclinedReasonPresenterImpl presenter,
                      boolean isDriver) {
        // Qualified super call: the base is an inner class of BasePresenter, so it must be bound
        // to the presenter instance.
        presenter.super();
        this.presenter = presenter;
        this.isDriver = isDriver;
    }

    @Override
    public void onNext(List<Reason> reasons) {
        // Replaces the old contents so that selection indexes match the new list order.
        presenter.reasons.clear();
        presenter.reasons.addAll(reasons);
        // reasonType is set only once reasons exist, keeping it paired with the list that
        // submitReview reads.
        presenter.reasonType = presenter.getReasonType(isDriver);

        // Texts keep list order, so the position the user picks equals the index into
        // presenter.reasons.
        List<String> reasonsText = new ArrayList<>();

        for (Reason reason : reasons) {
            reasonsText.add(reason.getText());
        }
        presenter.view.hideLoading();
        presenter.view.showReasons(reasonsText, presenter.remoteConfig.getNoTripTextMinLength());
    }

    @Override
    protected void onErrorHook() {
        presenter.view.hideLoading();
        presenter.view.close();
    }
}
