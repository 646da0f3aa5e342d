/*
 * Receives the route produced after LoadPointsCallback writes the loaded locations as the trip
 * route, and redraws it through showRoute, which also refilters the suggestions.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.ui.createtrip.model.Route;

class LoadPointsResultCallback extends BasePresenter.ObservablePresenter<Route> {

    final LoadPointsCallback parent;

    LoadPointsResultCallback(LoadPointsCallback callback) {
        callback.presenter.super();
        parent = callback;
    }

    @Override
    public void onNext(Route route) {
        onPointsAccepted(route);
    }

    public void onPointsAccepted(Route route) {
        parent.presenter.showRoute(route);
    }
}
