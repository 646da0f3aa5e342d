/*
 * Opens the drop map for an intermediate stop after setArrivalTime has asked the interactor for
 * that stop's config; the view's route is reloaded first.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.MeetPointConfig;

class IntermediatePointCallback extends BasePresenter.ObservablePresenter<MeetPointConfig> {

    final SuggestedMeetPointPresenter presenter;

    IntermediatePointCallback(SuggestedMeetPointPresenter present) {
        present.super();
        presenter = present;
    }

    public void onIntermediateLoaded(MeetPointConfig config) {
        presenter.getView().reloadRoute();

        // With auto-refresh on, the map opens with no preset point; otherwise the config's meet
        // point is handed over so the map starts there.
        if (config.isAutoRefresh()) {
            presenter.getView().openDropMap(config.getTimeout(), config.getMapProvider());
        } else {
            presenter.getView().openDropMapForPoint(config.getTimeout(), config.getMeetPoint(), config.getMapProvider());
        }
    }

    @Override
    public void onNext(MeetPointConfig config) {
        onIntermediateLoaded(config);
    }
}
