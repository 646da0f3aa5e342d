/*
 * Receives the route built after showStopPoint sets a meet point for the chosen intermediate stop.
 * It redraws that route through showRoute, which also refilters the cached suggestions.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.ui.createtrip.model.Route;

class IntermediateChosenCallback extends BasePresenter.ObservablePresenter<Route> {

    final SuggestedMeetPointPresenter presenter;

    IntermediateChosenCallback(SuggestedMeetPointPresenter present) {
        present.super();
        presenter = present;
    }

    @Override
    public void onNext(Route route) {
        onIntermediateAccepted(route);
    }

    public void onIntermediateAccepted(Route route) {
        presenter.showRoute(route);
    }
}
