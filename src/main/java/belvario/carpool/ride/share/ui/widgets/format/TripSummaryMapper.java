/*
 * Turns a trip's stops into a list of view models, one per stop, in stop order. Each item copies
 * the stop's location, time, distance, price, endpoint flag and meet point, plus the trip role. It
 * also carries a flag saying whether a meet point action is offered, which isAvailable derives
 * from the trip's state and a remote config switch. When the trip's appeal state holds an entry
 * for the stop's location, that entry's status is attached too.
 */
package belvario.carpool.ride.share.ui.widgets.format;

import belvario.carpool.ride.share.domain.MeetPointAppealStatus;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.services.remoteconfig.TripInfoConfigProvider;
import belvario.carpool.ride.share.ui.widgets.viewmodel.TripPointViewModel;

import java.util.ArrayList;
import java.util.List;

public class TripSummaryMapper {
    private final TripInfoConfigProvider configProvider;

    public TripSummaryMapper(TripInfoConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    private TripPointViewModel buildItem(TripPoint tripPoint, TripRecord trip) {
        TripPointViewModel.Builder item = TripPointViewModel.builder()
                .setLocation(tripPoint.getLocation())
                .setDate(tripPoint.getTimestamp())
                .setDistanceFrom(tripPoint.getDistance())
                .setPriceFrom(tripPoint.getPrice())
                .setEndpoint(tripPoint.isActive())
                .setMeetPoint(tripPoint.getMeetPoint())
                .setNeedMeetPointAction(isAvailable(trip))
                .setRole(trip.getRole());

        // Takes the first appeal whose id matches the stop's location id; with no match the status
        // is left unset on the builder.
        for (MeetPointAppealStatus appeal : trip.getAppealState().getItems()) {
            if (appeal.id() == tripPoint.getLocation().getId()) {
                item.setMeetPointAppealStatus(appeal.status());
                break;
            }
        }
        return item.build();
    }

    /**
     * Example: an unconfirmed, unstarted trip with one pending request gives false while the
     * config switch is off, and true once it is on. Any one of confirmed, started, finished or
     * paid gives false regardless.
     */
    private boolean isAvailable(TripRecord trip) {
        boolean hasRequests = !trip.getAcceptedRequests().isEmpty() ||
                !trip.getRequests().isEmpty();
        boolean viewersBadge = configProvider.isViewersBadge();
        return (!hasRequests ||
                viewersBadge) &&
                !trip.isConfirmed() &&
                !trip.isStarted() &&
                !trip.isFinished() &&
                !trip.isPaid();
    }

    public List<TripPointViewModel> mapTrips(TripRecord trip) {
        List<TripPointViewModel> items = new ArrayList<TripPointViewModel>();
        for (TripPoint tripPoint : trip.getStops()) {
            items.add(buildItem(tripPoint, trip));
        }
        return items;
    }
}
