/*
 * Binds a count event card asking for a correction, with the edit notification image as its icon.
 * The correct button and the card body share one listener, which opens the correction screen and
 * passes no event data.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.CountEvent;
import belvario.carpool.ride.share.util.AvatarBinder;

class CorrectionNeededDelegate extends EventCardDelegate<CountEvent, EventViewHolder.SingleActionViewHolder> {

    @Override
    void bindItem(EventViewHolder.SingleActionViewHolder holder, CountEvent item, final EventActions actions) {
        super.bindItem(holder, item, actions);

        AvatarBinder.setEditNotification(holder.icon, holder.getContext().getResources());

        holder.actionButton.setText(R.string.event_correct);
        // Only actions is captured by the listener, so item need not be final.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.getNavigator().openCorrection();
            }
        };
        holder.actionButton.setOnClickListener(clickListener);
        holder.itemView.setOnClickListener(clickListener);
    }
}
