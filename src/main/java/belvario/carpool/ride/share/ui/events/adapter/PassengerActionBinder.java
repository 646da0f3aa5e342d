package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.ui.events.binding.TripEventItem;

/**
 * Plain trip card with no button. A row click logs a trip item click and opens the trip by
 * timestamp, start time and end time.
 */
class PassengerActionBinder extends AvatarDelegate<TripEventItem, EventViewHolder.SimpleViewHolder> {

    @Override
    void bindItem(EventViewHolder.SimpleViewHolder holder, final TripEventItem tripItem, final EventActions actions) {
        super.bindItem(holder, tripItem, actions);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().tripOfferBody());
                actions.getNavigator().openTrip(tripItem.getTimestamp(), tripItem.getStartTime(), tripItem.getEndTime());
            }
        });
    }
}
