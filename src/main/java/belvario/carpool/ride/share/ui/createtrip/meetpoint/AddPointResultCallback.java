/*
 * Runs the last step of the add-point chain. Once the interactor has stored the new location, it
 * logs the success event, marks the point selected in the view and redraws the cached suggestions,
 * filtered against the route.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.TripPointsData;

class AddPointResultCallback extends BasePresenter.ObservablePresenter<TripPointsData> {

    final CheckPointsCallback parent;

    AddPointResultCallback(CheckPointsCallback callback) {
        // The same presenter, reached through the chain, becomes the enclosing instance.
        callback.parent.presenter.super();
        parent = callback;
    }

    @Override
    public void onNext(TripPointsData points) {
        onSuggestionAdded(points);
    }

    public void onSuggestionAdded(TripPointsData points) {
        parent.parent.presenter.analytics.logEvent(parent.parent.secondEvent);

        parent.parent.presenter.getView().onPointSelected(parent.parent.point);

        parent.parent.presenter.showSuggestions(parent.parent.presenter.suggestedPoints);
    }
}
