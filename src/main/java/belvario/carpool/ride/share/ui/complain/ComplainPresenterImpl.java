/*
 * Drives the complaint flow step by step: loadTargets fetches targets for the complain type, a
 * single target is picked at once and several are shown as a list, then selectTarget loads that
 * target's reasons and submitComplaint sends the chosen reason with the comment. The targets,
 * reasons and selectedTarget fields carry state between these steps, and list positions shown on
 * screen index directly into them. Any empty list, failed load or out-of-range index closes the
 * screen.
 */
package belvario.carpool.ride.share.ui.complain;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.ComplainType;
import belvario.carpool.ride.share.domain.IdLabel;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.complain.ComplainInteractor;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class ComplainPresenterImpl extends BasePresenter implements ComplainPresenter {
    private final ComplainType complainType;
    private ComplainScreen view;
    private ComplainInteractor interactor;
    private List<IdLabel> targets;
    private List<Reason> reasons;
    private IdLabel selectedTarget;

    protected ComplainPresenterImpl(ComplainScreen lifecycle,
                                    ComplainType complainType,
                                    ComplainInteractor interactor,
                                    ExceptionHandler handler) {
        super(handler);
        view = lifecycle;
        this.complainType = complainType;
        this.interactor = interactor;
    }

    @Override
    public void submitComplaint(long complainId, int reason, final String comment) {
        // Also covers the -1 index sent when the dialog gave no result; for example, with two
        // reasons, indexes 0 and 1 pass while 2 closes the screen.
        if (selectedTarget == null || reason < 0 || reason >= reasons.size()) {
            view.close();
            return;
        }
        final Reason selectedReason = reasons.get(reason);
        // Reported before sending; onReasonPicked fires only if the send completes.
        view.onTargetPicked(selectedReason.id(), comment);
        runCompletable(interactor.submitComplain(complainType, complainId, selectedTarget, selectedReason, comment),
                new Action0() {
                    @Override
                    public void call() {
                        view.onReasonPicked(selectedReason.id(), comment);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Sending errors are ignored.
                    }
                });
    }

    @Override
    public void loadTargets() {
        addSubscription(interactor.loadEvents(complainType).subscribe(new TargetsSubscriber()));
    }

    @Override
    public void showErrorAndClose(String message) {
        view.showMessage(message);
        view.close();
    }

    @Override
    public void selectTarget(int selectedTarget) {
        // With three targets, index 3 or -1 closes the screen instead of loading reasons.
        if (selectedTarget < 0 || selectedTarget >= targets.size()) {
            view.close();
            return;
        }
        // Kept so submitComplaint and ReasonsSubscriber can refer to the target picked here.
        this.selectedTarget = targets.get(selectedTarget);
        view.showTargetInfo(this.selectedTarget.id());
        view.showLoading();
        addSubscription(interactor.loadReasons(this.selectedTarget).subscribe(new ReasonsSubscriber()));
    }

    @Override
    public void onCancel() {
        view.close();
    }

    private class ReasonsSubscriber extends ObservablePresenter<List<Reason>> {
        @Override
        public void onNext(List<Reason> list) {
            view.hideLoading();
            // With no reasons there is nothing to pick, so the screen closes instead of showing an
            // empty dialog.
            if (list == null || list.isEmpty()) {
                view.close();
            } else {
                // Stored before showing so the index the dialog returns can be looked up in
                // submitComplaint.
                reasons = list;
                view.showReasons(toReasonNames(reasons), selectedTarget.id());
            }
        }

        @Override
        protected void onErrorHook() {
            view.hideLoading();
            view.close();
        }

        private List<String> toReasonNames(List<Reason> reasons) {
            List<String> list = new ArrayList<>();
            // Keeps list order so position i on screen is reasons.get(i).
            for (int i = 0; i < reasons.size(); i++)
                list.add(reasons.get(i).getText());
            return list;
        }
    }

    private class TargetsSubscriber extends ObservablePresenter<List<IdLabel>> {
        @Override
        public void onNext(List<IdLabel> list) {
            super.onNext(list);
            if (list == null || list.isEmpty()) {
                view.close();
                return;
            }
            // A single target skips the list dialog: selectTarget(0) goes straight to loading its
            // reasons.
            if (list.size() == 1) {
                targets = list;
                selectTarget(0);
            } else {
                targets = list;
                view.showTargets(toTargetNames(targets));
            }
        }

        @Override
        protected void onErrorHook() {
            view.close();
        }

        private List<String> toTargetNames(List<IdLabel> targets) {
            List<String> list = new ArrayList<>();
            for (IdLabel idLabel : targets) {
                list.add(idLabel.title());
            }
            return list;
        }
    }
}
