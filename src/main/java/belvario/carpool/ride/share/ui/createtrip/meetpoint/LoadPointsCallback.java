/*
 * Turns the route's locations into the presenter's cached suggestion list and shows it. When
 * asked, it also writes the locations back as the trip route, which LoadPointsResultCallback then
 * redraws.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.ui.createtrip.model.Meetpoint;

import java.util.List;

class LoadPointsCallback extends BasePresenter.ObservablePresenter<List<Location>> {

    /**
     * Passed in from fetchSuggestions; true means the loaded locations also replace the trip
     * route.
     */
    final boolean updateRoute;

    final SuggestedMeetPointPresenter presenter;

    LoadPointsCallback(SuggestedMeetPointPresenter present, boolean update) {
        present.super();
        presenter = present;

        updateRoute = update;
    }

    @Override
    protected void onErrorHook() {
        // On failure the shared list is emptied and shown empty, so no stale suggestions stay and
        // the next fetchSuggestions queries again.
        presenter.suggestedPoints.clear();
        presenter.getView().updatePoints(presenter.suggestedPoints);
    }

    public void onLocationsLoaded(List<Location> points) {
        if (updateRoute) {
            presenter.addSubscription(presenter.tripInteractor.setRoute(points)
                    .map(presenter.uiScheduler)
                    .subscribe(new LoadPointsResultCallback(this)));
        }

        List<Meetpoint> pointModels = presenter.pointMapper.toViewModels(points);

        presenter.suggestedPoints.clear();
        presenter.suggestedPoints.addAll(pointModels);

        presenter.showSuggestions(pointModels);
    }

    @Override
    public void onNext(List<Location> points) {
        onLocationsLoaded(points);
    }
}
