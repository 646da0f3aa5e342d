/*
 * Opens the start-point map once showEmptyState has loaded the car config; the view's route is
 * reloaded first.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.MeetPointConfig;

class StartPointCallback extends BasePresenter.ObservablePresenter<MeetPointConfig> {

    final SuggestedMeetPointPresenter presenter;

    StartPointCallback(SuggestedMeetPointPresenter present) {
        present.super();
        presenter = present;
    }

    public void onStartPointLoaded(MeetPointConfig config) {
        presenter.getView().reloadRoute();

        // With auto-refresh on, the map opens with no preset point; otherwise the config's meet
        // point is passed so the map starts on it.
        if (config.isAutoRefresh()) {
            presenter.getView().openMap(config.getTimeout(), config.getMapProvider());
        } else {
            presenter.getView().openMapForPoint(config.getTimeout(), config.getMeetPoint(), config.getMapProvider());
        }
    }

    @Override
    public void onNext(MeetPointConfig config) {
        onStartPointLoaded(config);
    }
}
