/*
 * Binds an informational card without buttons. It sets a placeholder avatar, then wires one row
 * tap that opens the departure trip, or the arrival trip when there is no departure.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.ui.events.binding.DualTimeEvent;
import belvario.carpool.ride.share.util.AvatarBinder;

class InformationPlaneBinder extends EventCardDelegate<DualTimeEvent, EventViewHolder.SimpleViewHolder> {
    @Override protected void bindAvatar(EventViewHolder.SimpleViewHolder holder,
                                        DualTimeEvent dualTimeEvent) {
        AvatarBinder.setEmptyNotification(holder.icon, holder.getContext().getResources());
        holder.icon.setImageURI(dualTimeEvent.getAvatarUrl());
    }

    @Override void bindItem(EventViewHolder.SimpleViewHolder holder,
                        final DualTimeEvent dualTimeEvent,
                        final BaseItemDelegate.EventActions actions) {
        super.bindItem(holder, dualTimeEvent, actions);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Departure wins when both are set. When both are null the tap does nothing.
                if (dualTimeEvent.getDeparture() != null) {
                    actions.getNavigator().openTrip(dualTimeEvent.getDeparture());
                } else if (dualTimeEvent.getArrival() != null) {
                    actions.getNavigator().openTrip(dualTimeEvent.getArrival());
                }
            }
        };
        holder.itemView.setOnClickListener(onClickListener);
    }
}
