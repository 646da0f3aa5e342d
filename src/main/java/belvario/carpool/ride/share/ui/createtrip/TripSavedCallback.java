/*
 * Subscriber for the RoutePair produced by saving the draft, which continues creation through
 * onTripDraftReady so that edit steps are loaded for the saved pair.
 */
package belvario.carpool.ride.share.ui.createtrip;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.RoutePair;

class TripSavedCallback extends BasePresenter.ObservablePresenter<RoutePair> {
    final CreateTripPresenter presenter;

    TripSavedCallback(CreateTripPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    public void handleTripSaved(RoutePair trip) {
        presenter.onTripDraftReady(trip);
    }

    @Override
    protected void onErrorHook() {
        presenter.view.hideLoadingDialog();
        presenter.analytics.logEvent(presenter.tripMapper.creationFailedEvent());
    }

    @Override
    public void onNext(RoutePair routePair) {
        handleTripSaved(routePair);
    }
}
