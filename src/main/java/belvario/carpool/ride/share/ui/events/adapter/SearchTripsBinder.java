/*
 * Binds an extended event card with a search-trips button and a search icon; the button and the
 * card share one listener that starts a trip search from the item's start id, end id and start
 * time.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.ExtendedEvent;
import belvario.carpool.ride.share.util.AvatarBinder;

class SearchTripsBinder extends EventCardDelegate<ExtendedEvent, EventViewHolder.SingleActionViewHolder> {

    @Override
    void bindItem(EventViewHolder.SingleActionViewHolder holder, final ExtendedEvent item, final EventActions actions) {
        super.bindItem(holder, item, actions);
        AvatarBinder.setSearchNotification(holder.icon, holder.getContext().getResources());
        // text
        holder.actionButton.setText(R.string.event_search_trips);
        // A single listener instance is attached to both views, so a tap anywhere on the card
        // behaves like a tap on the button.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actions.getNavigator().searchTrips(item.getStartId(), item.getEndId(), item.getStartTime());
            }
        };
        holder.actionButton.setOnClickListener(listener);
        holder.itemView.setOnClickListener(listener);
    }
}
