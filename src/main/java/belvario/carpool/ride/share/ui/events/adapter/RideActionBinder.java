/*
 * Binds a ride card with a labelled action button. Both click targets read the same trip record,
 * passing its duration and the ids of its current and last locations: the card logs a trip-offer
 * body event and opens the trip, while the button logs a book-action event and opens the trip
 * status.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.ui.events.binding.RideEventItem;

class RideActionBinder extends AvatarDelegate<RideEventItem, EventViewHolder.SingleActionViewHolder> {

    @Override
    void bindItem(EventViewHolder.SingleActionViewHolder holder, final RideEventItem rideItem, final EventActions actions) {
        super.bindItem(holder, rideItem, actions);
        // Read once per bind and captured by both listeners, so they always refer to the same
        // record.
        final TripRecord tripRecord = rideItem.getRideInfo();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().tripOfferBody());
                actions.getNavigator().openTrip(tripRecord.getDuration(),
                        tripRecord.getCurrentLocation().getId(), tripRecord.getLastLocation().getId());
            }
        });
        // text
        holder.actionButton.setText(rideItem.getLabel());
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().tripOfferBookAction());
                actions.getNavigator().openTripStatus(tripRecord.getDuration(),
                        tripRecord.getCurrentLocation().getId(), tripRecord.getLastLocation().getId());
            }
        });
    }
}
