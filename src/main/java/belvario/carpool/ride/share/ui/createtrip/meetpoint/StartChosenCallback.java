/*
 * Receives the route returned after showDeparturePoint adds a meet point through the interactor,
 * and redraws it through showRoute, which also refilters the cached suggestions.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.ui.createtrip.model.Route;

class StartChosenCallback extends BasePresenter.ObservablePresenter<Route> {

    final SuggestedMeetPointPresenter presenter;

    StartChosenCallback(SuggestedMeetPointPresenter present) {
        present.super();
        presenter = present;
    }

    @Override
    public void onNext(Route route) {
        onStartPointAccepted(route);
    }

    public void onStartPointAccepted(Route route) {
        presenter.showRoute(route);
    }
}
