/*
 * Chooses which binder fills a trips-list row. All binders are built once in the constructor and
 * reused for every row. selectBinder sends view type 1 to the single driver binder and type 0 to
 * one of six passenger binders, which selectTripBinder picks from the trip's shared flag and
 * request status.
 */
package belvario.carpool.ride.share.ui.mytrips.list;

import android.support.v7.widget.RecyclerView;

import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.services.remoteconfig.RatePassConfig;
import belvario.carpool.ride.share.services.remoteconfig.TripInfoConfigProvider;
import belvario.carpool.ride.share.ui.mytrips.PassengerInfoAdapter;
import belvario.carpool.ride.share.ui.mytrips.list.driver.DriverTripBinder;
import belvario.carpool.ride.share.ui.mytrips.list.passenger.ApprovedPassengerBinder;
import belvario.carpool.ride.share.ui.mytrips.list.passenger.DeclinedPassengerBinder;
import belvario.carpool.ride.share.ui.mytrips.list.passenger.HistoryPassengerBinder;
import belvario.carpool.ride.share.ui.mytrips.list.passenger.NoOpPassengerBinder;
import belvario.carpool.ride.share.ui.mytrips.list.passenger.PassengerTripHolder;
import belvario.carpool.ride.share.ui.mytrips.list.passenger.PendingPassengerBinder;
import belvario.carpool.ride.share.ui.mytrips.list.passenger.RejectedPassengerBinder;
import belvario.carpool.ride.share.ui.mytrips.model.PassengerTrip;
import belvario.carpool.ride.share.ui.mytrips.model.TripSummary;

import java.text.DateFormat;

class TripBinderSelector {

    private final DriverTripBinder driverTripBinder;

    private final DeclinedPassengerBinder declinedBinder;
    private final ApprovedPassengerBinder approvedBinder;
    private final RejectedPassengerBinder rejectedBinder;
    private final NoOpPassengerBinder noOpBinder;
    private final HistoryPassengerBinder historyBinder;
    private final PendingPassengerBinder pendingBinder;

    TripBinderSelector(TripsListAdapter.TripsListener listener,
                       RatePassConfig config,
                       PassengerInfoAdapter.PassengerActionListener passengerListener,
                       DateFormat dateTimeFormat,
                       TripInfoConfigProvider tripInfoConfig) {
        // Every passenger binder gets the same listener, config, time format and trip info config;
        // only the driver binder also receives the passenger action listener.
        driverTripBinder = new DriverTripBinder(listener, config, passengerListener, dateTimeFormat);
        declinedBinder = new DeclinedPassengerBinder(listener, config, dateTimeFormat, tripInfoConfig);
        approvedBinder = new ApprovedPassengerBinder(listener, config, dateTimeFormat, tripInfoConfig);
        rejectedBinder = new RejectedPassengerBinder(listener, config, dateTimeFormat, tripInfoConfig);
        noOpBinder = new NoOpPassengerBinder(listener, config, dateTimeFormat, tripInfoConfig);
        historyBinder = new HistoryPassengerBinder(listener, config, dateTimeFormat, tripInfoConfig);
        pendingBinder = new PendingPassengerBinder(listener, config, dateTimeFormat, tripInfoConfig);
    }

    /**
     * Checks run in order and the first match wins. A shared trip always gets historyBinder
     * whatever its status, so a shared PENDING trip is bound as history. Unshared trips map
     * APPROVED to approvedBinder, DECLINED to rejectedBinder, ABANDONED to declinedBinder and
     * PENDING to pendingBinder. Any other status, null included, falls through to noOpBinder.
     */
    private ItemBinder<PassengerTripHolder, PassengerTrip> selectTripBinder(PassengerTrip trip) {
        if (trip.isShared()) {
            return historyBinder;
        } else if (trip.getStatus() == TripRequest.Status.APPROVED) {
            return approvedBinder;
        } else if (trip.getStatus() == TripRequest.Status.DECLINED) {
            return rejectedBinder;
        } else if (trip.getStatus() == TripRequest.Status.ABANDONED) {
            return declinedBinder;
        } else if (trip.getStatus() == TripRequest.Status.PENDING) {
            return pendingBinder;
        }
        return noOpBinder;
    }

    /**
     * Type 0 casts the item to PassengerTrip, so callers must pass type 0 only with passenger
     * trips. Type 2 and every other value throw, so callers must filter out header rows before
     * calling.
     */
    ItemBinder<? extends RecyclerView.ViewHolder, ? extends TripSummary> selectBinder(int type, TripSummary item) {
        switch (type) {
            case 0:
                return selectTripBinder((PassengerTrip) item);
            case 1:
                return driverTripBinder;
            default:
                throw new IllegalArgumentException("can not create binder for type = " + type);
        }
    }
}
