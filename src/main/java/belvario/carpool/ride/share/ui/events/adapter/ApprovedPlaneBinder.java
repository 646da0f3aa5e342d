/*
 * Binds an approved-request row that has no buttons. After the avatar binding, only the row tap is
 * wired. It records driverApprovedScreen and opens the event using the detail's duration value.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.ui.events.binding.RideStatusEvent;

class ApprovedPlaneBinder extends AvatarDelegate<RideStatusEvent, EventViewHolder.BaseEventViewHolder> {
    @Override
    void bindItem(EventViewHolder.BaseEventViewHolder holder,
              final RideStatusEvent rideStatusEvent,
              final BaseItemDelegate.EventActions actions) {
        super.bindItem(holder, rideStatusEvent, actions);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().driverApprovedScreen());
                // The detail is looked up on every click instead of being captured at bind time.
                actions.getNavigator().openEvent(rideStatusEvent.getDetail().getDuration());
            }
        });
    }
}
