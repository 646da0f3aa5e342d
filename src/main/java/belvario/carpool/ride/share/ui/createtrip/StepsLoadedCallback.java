/*
 * Subscriber for the edit steps of a saved trip. It closes CreateTripPresenter's loading dialog
 * and navigates to the finishing screen, building it from the route pair it holds and the loaded
 * step list.
 */
package belvario.carpool.ride.share.ui.createtrip;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.RoutePair;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.createtrip.secondstep.PostCreateTripActivity;

import java.util.List;

class StepsLoadedCallback extends BasePresenter.ObservablePresenter<List<EditTripStep>> {
    final CreateTripPresenter presenter;
    final RoutePair routePair;

    StepsLoadedCallback(CreateTripPresenter presenter, RoutePair tripOffers) {
        presenter.super();
        this.presenter = presenter;
        this.routePair = tripOffers;
    }

    @Override
    protected void onErrorHook() {
        presenter.view.hideLoadingDialog();
    }

    public void onStepsLoaded(List<EditTripStep> editTripSteps) {
        // The dialog is hidden before navigating away.
        presenter.view.hideLoadingDialog();

        TripRecord destination = routePair.getDestination();
        TripRecord origin = routePair.getOrigin();

        // The intent carries the origin record, the destination's duration value boxed as a Long,
        // and the loaded steps; a destination duration of 42 becomes Long 42.
        Screen step = Screens.finishCreateTripScreen(PostCreateTripActivity.createIntent(origin, Long.valueOf(destination.getDuration()), editTripSteps));
        presenter.navigator.navigateTo(step);
    }

    @Override
    public void onNext(List<EditTripStep> editTripSteps) {
        onStepsLoaded(editTripSteps);
    }
}
