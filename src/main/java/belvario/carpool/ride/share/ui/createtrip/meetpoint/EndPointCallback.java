/*
 * Opens the pick map for the end point once showError has loaded the return-car config; the view's
 * route is reloaded first.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.MeetPointConfig;

class EndPointCallback extends BasePresenter.ObservablePresenter<MeetPointConfig> {

    final SuggestedMeetPointPresenter presenter;

    EndPointCallback(SuggestedMeetPointPresenter present) {
        present.super();
        presenter = present;
    }

    public void onEndPointLoaded(MeetPointConfig config) {
        presenter.getView().reloadRoute();

        // With auto-refresh on, the map opens with no preset point; otherwise the config's meet
        // point is passed so the map starts on it.
        if (config.isAutoRefresh()) {
            presenter.getView().openPickMap(config.getTimeout(), config.getMapProvider());
        } else {
            presenter.getView().openPickMapForPoint(config.getTimeout(), config.getMeetPoint(), config.getMapProvider());
        }
    }

    @Override
    public void onNext(MeetPointConfig config) {
        onEndPointLoaded(config);
    }
}
