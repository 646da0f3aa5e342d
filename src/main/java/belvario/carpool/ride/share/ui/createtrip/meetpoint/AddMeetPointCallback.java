/*
 * Runs the first step of adding a meet point. It receives a yes/no check on the point and, when
 * the check is true, shows the point's name and logs a duplicate event. Otherwise it requests the
 * stop limit and hands itself to CheckPointsCallback, which reads this instance's point and events
 * further down the chain.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.ui.createtrip.model.Meetpoint;

class AddMeetPointCallback extends BasePresenter.ObservablePresenter<Boolean> {

    final SuggestedMeetPointPresenter presenter;

    /**
     * firstEvent is logged when the stop limit blocks the add, and secondEvent is logged after the
     * location is stored; addMeetPoint passes its failure event first.
     */
    final Meetpoint point;
    final AnalyticsEvent firstEvent;
    final AnalyticsEvent secondEvent;

    AddMeetPointCallback(SuggestedMeetPointPresenter present, Meetpoint meetpoint, AnalyticsEvent first, AnalyticsEvent second) {
        // ObservablePresenter is an inner class of BasePresenter, so the presenter must be given
        // as its enclosing instance.
        present.super();
        presenter = present;

        point = meetpoint;
        firstEvent = first;
        secondEvent = second;
    }

    @Override
    public void onNext(Boolean contains) {
        onPointChecked(contains);
    }

    public void onPointChecked(Boolean contains) {
        if (contains) {
            presenter.getView().showMessage(point.name());

            presenter.analytics.logEvent(presenter.analyticsFactory.pointAddSearchDuplicate());
        } else {
            presenter.addSubscription(presenter.tripInteractor.observePointsLimit()
                    .subscribe(new CheckPointsCallback(this)));
        }
    }
}
