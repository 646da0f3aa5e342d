package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.TripRoute2;

class AddPointResultCallback extends BasePresenter.ObservablePresenter<TripRoute2> {

    final CheckPointsCallback parent;

    AddPointResultCallback(CheckPointsCallback callback) {
        callback.parent.presenter.super();
        parent = callback;
    }

    @Override
    public void onNext(TripRoute2 points) {
        onSuggestionAdded(points);
    }

    /**
     * After the add, the cache is refiltered against the new route, so the added stop drops out of
     * the visible list.
     */
    public void onSuggestionAdded(TripRoute2 points) {
        parent.parent.presenter.analytics.logEvent(parent.parent.secondEvent);

        parent.parent.presenter.getView().onPointSelected(parent.parent.point);

        parent.parent.presenter.showSuggestions(parent.parent.presenter.suggestedPoints);
    }
}
