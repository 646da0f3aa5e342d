/*
 * Binds a charge event card showing a completed state, with the ic_accepted icon and the
 * car-avatar-added message in the result text. Tapping the card records an untagged event-click
 * analytics event, then opens the trip of the event's arrival.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.ChargeEvent;

class CarAvatarAddedDelegate extends AvatarDelegate<ChargeEvent, EventViewHolder.ResultViewHolder> {

    @Override
    void bindItem(EventViewHolder.ResultViewHolder holder, final ChargeEvent item, final EventActions actions) {
        super.bindItem(holder, item, actions);
        holder.resultText.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(holder.getContext(), R.drawable.ic_accepted), null, null, null);
        holder.resultText.setText(R.string.event_car_avatar_added);
        // Set after the base binding, which resets the card's click listener on each bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().eventClick(item.getType(), null));
                actions.getNavigator().openTrip(item.getArrival());
            }
        });
    }
}
