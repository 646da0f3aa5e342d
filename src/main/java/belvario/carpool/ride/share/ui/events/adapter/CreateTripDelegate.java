/*
 * Binds an extended event card suggesting a new trip, with the ride-success notification image and
 * a create-trip button. The button and the card body each get their own listener instance. Either
 * one opens the create-trip screen with the event's start and end ids and start and end times.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.ExtendedEvent;
import belvario.carpool.ride.share.util.AvatarBinder;

class CreateTripDelegate extends EventCardDelegate<ExtendedEvent, EventViewHolder.SingleActionViewHolder> {

    @Override
    void bindItem(EventViewHolder.SingleActionViewHolder holder, ExtendedEvent item, final EventActions actions) {
        super.bindItem(holder, item, actions);
        AvatarBinder.setRideSuccessNotification(holder.icon, holder.getContext().getResources());
        holder.actionButton.setText(R.string.event_create_trip);
        holder.actionButton.setOnClickListener(new CreateTripClickListener(item, actions));
        holder.itemView.setOnClickListener(new CreateTripClickListener(item, actions));
    }

    /**
     * Holds the event and actions it was built with, so the listeners from each bind are tied to
     * that bind's item.
     */
    private class CreateTripClickListener implements View.OnClickListener {
        private final ExtendedEvent event;
        private final EventActions actions;

        CreateTripClickListener(ExtendedEvent event, EventActions actions) {
            this.event = event;
            this.actions = actions;
        }

        @Override
        public void onClick(View v) {
            actions.getNavigator().openCreateTrip(event.getStartId(), event.getEndId(), event.getStartTime(), event.getEndTime());
        }
    }
}
