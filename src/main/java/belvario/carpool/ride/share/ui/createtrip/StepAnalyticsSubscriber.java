/*
 * Subscribes to the interactor's first-step stream and sends one cancel event from the presenter's
 * CancelFactory for each step it receives, labelled by that step. onNext casts each item to
 * EditTripStep, and trackStep maps the step to a label; CARS, ADD_CAR and EDIT_CAR all report car.
 * Steps missing from the switch, such as FINISH, send nothing.
 */
package belvario.carpool.ride.share.ui.createtrip;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;

class StepAnalyticsSubscriber extends BasePresenter.ObservablePresenter {

    final BaseCreateTripPresenter presenter;

    StepAnalyticsSubscriber(BaseCreateTripPresenter presenter) {
        // ObservablePresenter is an inner class of BasePresenter, so this qualified super call
        // binds the subscriber to the given presenter as its enclosing instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(final Object data) {
        // An item that is not an EditTripStep throws ClassCastException here.
        trackStep((EditTripStep) data);
    }

    public void trackStep(final EditTripStep step) {
        switch (step) {
            case CARS:
                presenter.analytics.flushEvent(presenter.analyticsFactory.cancel("car"));
                break;
            case CONFIRMATION:
                presenter.analytics.flushEvent(presenter.analyticsFactory.cancel("confirm"));
                break;
            case DESCRIPTION:
                presenter.analytics.flushEvent(presenter.analyticsFactory.cancel("description"));
                break;
            case DETAILS:
                presenter.analytics.flushEvent(presenter.analyticsFactory.cancel("info"));
                break;
            case PAYMENT:
                presenter.analytics.flushEvent(presenter.analyticsFactory.cancel("payment"));
                break;
            case POINTS:
                presenter.analytics.flushEvent(presenter.analyticsFactory.cancel("route"));
                break;
            case ADD_CAR:
            case EDIT_CAR:
                presenter.analytics.flushEvent(presenter.analyticsFactory.cancel("car"));
                break;
        }
    }

}
