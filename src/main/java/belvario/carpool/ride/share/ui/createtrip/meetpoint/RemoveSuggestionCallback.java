/*
 * Finishes removing a trip point once the interactor returns the new route. It deselects the point
 * if it is a cached suggestion, logs an extra event when the point reports smoking allowed, then
 * redraws the route and rechecks time slots.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.ui.createtrip.model.Meetpoint;
import belvario.carpool.ride.share.ui.createtrip.model.Route;

class RemoveSuggestionCallback extends BasePresenter.ObservablePresenter<Route> {

    final Meetpoint point;

    final SuggestedMeetPointPresenter presenter;

    RemoveSuggestionCallback(SuggestedMeetPointPresenter present, Meetpoint meetpoint) {
        present.super();
        presenter = present;

        point = meetpoint;
    }

    @Override
    public void onNext(Route route) {
        onSuggestionRemovedResult(route);
    }

    public void onSuggestionRemovedResult(Route route) {
        // A point that is not among the cached suggestions is not deselected.
        if (presenter.suggestedPoints.contains(point)) {
            presenter.getView().onPointDeselected(point);
        }

        if (point.isSmokingAllowed()) {
            presenter.analytics.logEvent(presenter.analyticsFactory.fieldAction("PrePtCancel_Action"));
        }

        presenter.showRoute(route);
        presenter.checkTimeSlots();
    }
}
