/*
 * Binds a simple row for a chat comment. A tap records newMessage and opens a message to send,
 * using the event's detail and timestamp.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.ui.events.binding.ScheduledEvent;

class ChatCommentBinder extends AvatarDelegate<ScheduledEvent, EventViewHolder.SimpleViewHolder> {

    @Override void bindItem(EventViewHolder.SimpleViewHolder holder, final ScheduledEvent scheduledEvent, final BaseItemDelegate.EventActions actions) {
        super.bindItem(holder, scheduledEvent, actions);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // With a null detail the tap is a no-op, and no analytics event is sent.
                if (scheduledEvent.getDetail() != null) {
                    actions.getAnalytics().track(actions.getAnalyticsFactory().newMessage());
                    actions.getNavigator().sendRequestMessage(scheduledEvent.getDetail(), scheduledEvent.getTimestamp());
                }
            }
        });
    }
}
