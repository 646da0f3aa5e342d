/*
 * Adds a contact button on top of DeletedRequestBinder, whose row tap already opens a profile by
 * count. The button records newPassengerContact and passes the event's names to contactPassengers.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.MessageListEvent;

class ApprovedPassengerContactBinder extends DeletedRequestBinder<MessageListEvent, EventViewHolder.SingleActionViewHolder> {
    @Override void bindItem(EventViewHolder.SingleActionViewHolder holder,
                        final MessageListEvent messageListEvent,
                        final BaseItemDelegate.EventActions actions) {
        super.bindItem(holder, messageListEvent, actions);
        holder.actionButton.setText(R.string.contact_user_button);
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().newPassengerContact());
                // getNames is called on each tap, not cached when the row is bound.
                actions.getNavigator().contactPassengers(messageListEvent.getNames());
            }
        });
    }
}
