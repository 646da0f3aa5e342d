/*
 * Binds a ride-summary card in its corrected state, without any avatar URL. After the base binding
 * sets the empty notification, the icon switches to the ride-error notification image. The result
 * text shows the ic_accepted icon and the corrected message. Tapping the card opens the event for
 * the ride info's duration and records no analytics.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.RideEventSummary;
import belvario.carpool.ride.share.util.AvatarBinder;

class CorrectedAvatarBadgeDelegate extends EventCardDelegate<RideEventSummary, EventViewHolder.ResultViewHolder> {

    @Override
    void bindItem(EventViewHolder.ResultViewHolder holder, final RideEventSummary item, final EventActions actions) {
        super.bindItem(holder, item, actions);
        AvatarBinder.setRideErrorNotification(holder.icon, holder.getContext().getResources());
        holder.resultText.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(holder.getContext(), R.drawable.ic_accepted), null, null, null);
        holder.resultText.setText(R.string.event_corrected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.getNavigator().openEvent(item.getRideInfo().getDuration());
            }
        });
    }
}
