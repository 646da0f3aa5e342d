/*
 * Binds a ride-summary card asking for a correction, with the ride-error notification image as its
 * icon in place of the empty default. The correct button and the card body share one listener,
 * which opens the event for the ride info's duration.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.RideEventSummary;
import belvario.carpool.ride.share.util.AvatarBinder;

class CorrectionAvatarDelegate extends EventCardDelegate<RideEventSummary, EventViewHolder.SingleActionViewHolder> {

    @Override
    void bindItem(EventViewHolder.SingleActionViewHolder holder, final RideEventSummary item, final EventActions actions) {
        super.bindItem(holder, item, actions);

        AvatarBinder.setRideErrorNotification(holder.icon, holder.getContext().getResources());

        // One listener instance serves both targets, so the button and the card always lead to the
        // same screen; neither records analytics.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.getNavigator().openEvent(item.getRideInfo().getDuration());
            }
        };
        holder.actionButton.setText(R.string.event_correct);
        holder.actionButton.setOnClickListener(clickListener);
        holder.itemView.setOnClickListener(clickListener);
    }
}
