/*
 * Binds a ride summary card with a ride-soon icon and a share button: the button passes the ride
 * info to the share flow, and a tap on the card opens the event keyed by the ride info's duration.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.RideEventSummary;
import belvario.carpool.ride.share.util.AvatarBinder;

class ShareWithFriendsBinder extends EventCardDelegate<RideEventSummary, EventViewHolder.SingleActionViewHolder> {

    @Override
    void bindItem(EventViewHolder.SingleActionViewHolder holder, final RideEventSummary rideSummary, final EventActions actions) {
        super.bindItem(holder, rideSummary, actions);
        AvatarBinder.setRideSoonNotification(holder.icon, holder.getContext().getResources());
        holder.actionButton.setText(R.string.event_share_with_friends);
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actions.getNavigator().shareWithFriends(rideSummary.getRideInfo());
            }
        });
        // No analytics are logged on either target; the card listener reads getRideInfo at click
        // time rather than when binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actions.getNavigator().openEvent(rideSummary.getRideInfo().getDuration());
            }
        });
    }
}
