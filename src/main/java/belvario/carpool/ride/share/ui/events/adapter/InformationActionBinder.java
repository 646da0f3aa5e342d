/*
 * Binds an informational card with one action button. The avatar is a notification placeholder
 * plus an optional image. The button opens the arrival trip and the row body opens the departure
 * trip.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.ui.events.binding.NotedEvent;
import belvario.carpool.ride.share.util.AvatarBinder;

class InformationActionBinder extends EventCardDelegate<NotedEvent, EventViewHolder.SingleActionViewHolder> {
    @Override protected void bindAvatar(EventViewHolder.SingleActionViewHolder holder,
                                        NotedEvent notedEvent) {
        // The placeholder is applied before the image URL is requested, so it is in place whatever
        // the URL yields.
        AvatarBinder.setEmptyNotification(holder.icon, holder.getContext().getResources());
        holder.icon.setImageURI(notedEvent.getAvatarUrl());
    }

    @Override void bindItem(EventViewHolder.SingleActionViewHolder holder,
                        final NotedEvent notedEvent,
                        final BaseItemDelegate.EventActions actions) {
        super.bindItem(holder, notedEvent, actions);
        // The button label is the note as given. There is no fallback, unlike
        // PassportFailedBinder's try_again.
        holder.actionButton.setText(notedEvent.getNote());
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Each target is checked on its own. When a trip is null its tap does nothing,
                // while the other tap still works.
                if (notedEvent.getArrival() != null) {
                    actions.getNavigator().openTrip(notedEvent.getArrival());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (notedEvent.getDeparture() != null) {
                    actions.getNavigator().openTrip(notedEvent.getDeparture());
                }
            }
        });
    }
}
