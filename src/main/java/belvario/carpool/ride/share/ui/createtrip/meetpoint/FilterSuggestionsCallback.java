/*
 * Removes from a list of suggested meet points those already used as middle stops on the current
 * route, and sends the rest to the view.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.domain.TripPointsData;
import belvario.carpool.ride.share.ui.createtrip.model.Meetpoint;

import java.util.ArrayList;
import java.util.List;

class FilterSuggestionsCallback extends BasePresenter.ObservablePresenter<TripPointsData> {

    /**
     * Candidates to filter; this class only reads them.
     */
    final List<Meetpoint> points;

    final SuggestedMeetPointPresenter presenter;

    FilterSuggestionsCallback(SuggestedMeetPointPresenter present, List<Meetpoint> ownPoints) {
        present.super();
        points = ownPoints;

        presenter = present;
    }

    @Override
    public void onNext(TripPointsData tripRoute) {
        filterSuggestions(tripRoute);
    }

    public void filterSuggestions(TripPointsData tripRoute) {
        List<Meetpoint> filtered = new ArrayList<>();

        List<TripPoint> routePoints = tripRoute.getMiddleStops();

        // Only suggestions that are not already stops on the route are shown
        boolean equals;
        // Each candidate is compared by id with every middle stop, and the original order is kept.
        // Example: candidates with ids 1, 2 and 3 and middle stops at location ids 2 and 5 leave
        // ids 1 and 3; with no middle stops, all candidates pass.
        for (Meetpoint meetpoint : points) {
            equals = false;

            for (TripPoint routePoint : routePoints) {
                if (routePoint.getLocation().getId() == meetpoint.getId()) {
                    equals = true;
                    break;
                }
            }

            if (!equals) {
                filtered.add(meetpoint);
            }
        }

        presenter.getView().updatePoints(filtered);
    }
}
