/*
 * Inflates the row view for each trips-list view type and wraps it in the matching holder.
 */
package belvario.carpool.ride.share.ui.mytrips.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.mytrips.list.driver.DriverTripHolder;
import belvario.carpool.ride.share.ui.mytrips.list.empty.EmptyViewHolder;
import belvario.carpool.ride.share.ui.mytrips.list.passenger.PassengerTripHolder;

class TripViewHolderFactory {

    private PassengerTripHolder createPassengerHolder(ViewGroup parent) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_trips_passenger_view, parent, false);
        return new PassengerTripHolder(item);
    }

    private DriverTripHolder createDriverHolder(ViewGroup parent) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_trips_driver_view, parent, false);
        return new DriverTripHolder(item);
    }

    /**
     * The header row uses a plain EmptyViewHolder because it is never bound.
     */
    private RecyclerView.ViewHolder createBlockedHolder(ViewGroup parent) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_trips_bloked_plate, parent, false);
        return new EmptyViewHolder(item);
    }

    /**
     * Cases 0, 1 and 2 must match the values from TripsListAdapter.getItemViewType and the types
     * TripBinderSelector accepts; any other value throws. Layouts are inflated without attaching
     * because RecyclerView attaches each row itself.
     */
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
			case 0:
				return createPassengerHolder(parent);
			case 1:
				return createDriverHolder(parent);
			case 2:
				return createBlockedHolder(parent);
			default:
				throw new IllegalArgumentException("can not create viewHolder with viewType = " + viewType);
		}
    }
}
