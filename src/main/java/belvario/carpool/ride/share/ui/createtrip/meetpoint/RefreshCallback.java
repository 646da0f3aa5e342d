/*
 * Reacts to whether the trip has a destination. With one, it sets the view's round-trip flag and
 * loads suggestions; without one, it clears the flag and the cached suggestions.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import belvario.carpool.ride.share.base.BasePresenter;

class RefreshCallback extends BasePresenter.ObservablePresenter<Boolean> {

    final boolean updateRoute;

    final SuggestedMeetPointPresenter presenter;

    RefreshCallback(SuggestedMeetPointPresenter present, boolean update) {
        present.super();
        presenter = present;

        updateRoute = update;
    }

    @Override
    public void onNext(Boolean hasToLocation) {
        onSuggestionsRefreshed(hasToLocation);
    }

    public void onSuggestionsRefreshed(Boolean hasToLocation) {
        if (hasToLocation) {
            presenter.getView().setRoundTrip(true);

            presenter.fetchSuggestions(updateRoute);
        } else {
            presenter.getView().setRoundTrip(false);

            // Clearing here lets the next fetchSuggestions query again, since it skips the query
            // while the list has entries.
            presenter.suggestedPoints.clear();
        }
    }
}
