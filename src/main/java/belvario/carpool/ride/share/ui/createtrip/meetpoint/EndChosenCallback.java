/*
 * Receives the route produced after showArrivalPoint removes a meet point and redraws it with
 * showRoute, which also refilters the cached suggestions.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.ui.createtrip.model.Route;

class EndChosenCallback extends BasePresenter.ObservablePresenter<Route> {

    final SuggestedMeetPointPresenter presenter;

    EndChosenCallback(SuggestedMeetPointPresenter present) {
        present.super();
        presenter = present;
    }

    @Override
    public void onNext(Route route) {
        onEndPointAccepted(route);
    }

    public void onEndPointAccepted(Route route) {
        presenter.showRoute(route);
    }
}
