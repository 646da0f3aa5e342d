/*
 * Binds a charge event card with an avatar and an add-car-avatar button. The button records a
 * button-click event and opens adding a car avatar for the event's payment. The card body records
 * an event-click event and opens the trip of the event's arrival. Both analytics events pass null
 * instead of an appeal tag.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.ChargeEvent;

class CarAvatarAddDelegate extends AvatarDelegate<ChargeEvent, EventViewHolder.SingleActionViewHolder> {

    @Override
    void bindItem(EventViewHolder.SingleActionViewHolder holder, final ChargeEvent item, final EventActions actions) {
        super.bindItem(holder, item, actions);
        holder.actionButton.setText(R.string.event_car_avatar_add);
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().buttonClick(item.getType(), null));
                actions.getNavigator().openAddCarAvatar(item.getPayment());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().eventClick(item.getType(), null));
                actions.getNavigator().openTrip(item.getArrival());
            }
        });
    }
}
