/*
 * Binds a pending booking request with accept and decline buttons. The row body opens the booking.
 * Each button records its own analytics event and sends the decision to the navigator, and the
 * icons and labels are set on every bind.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.StatusEvent;

class PassengerAcceptBinder extends AvatarDelegate<StatusEvent, EventViewHolder.ConfirmationViewHolder> {
    @Override void bindItem(EventViewHolder.ConfirmationViewHolder holder,
                        final StatusEvent statusEvent,
                        final BaseItemDelegate.EventActions actions) {
        super.bindItem(holder, statusEvent, actions);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The body tap is tracked as bookRequestSrc, while the confirm button below is
                // tracked as bookRequestApprove.
                actions.getAnalytics().track(actions.getAnalyticsFactory().bookRequestSrc());
                actions.getNavigator().openBooking(statusEvent.getUserId(), statusEvent.getRequestId());
            }
        });

        // Icons are set explicitly because RateAppBinder clears them on the same
        // ConfirmationViewHolder type.
        holder.confirmButton.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(holder.getContext(),
                                                                                 R.drawable.ic_event_accept),
                                                                     null, null, null);
        holder.confirmButton.setText(R.string.trip_passenger_accept);
        holder.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().bookRequestApprove());
                // Accepting passes the request, trip and user ids plus the event's flag. Declining
                // below needs only the request and trip ids.
                actions.getNavigator()
                       .acceptPassenger(statusEvent.getRequestId(),
                                        statusEvent.getTripId(), statusEvent.getUserId(),
                                        statusEvent.isFlagged());
            }
        });

        // The decline icon reuses the search clear-date drawable.
        holder.declineButton.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(holder.getContext(),
                                                                                 R.drawable.ic_search_clear_date),
                                                                     null, null, null);
        holder.declineButton.setText(R.string.trip_passenger_decline);
        holder.declineButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Decline is tracked with true as the argument.
                actions.getAnalytics().track(actions.getAnalyticsFactory().bookRequestDecline(true));
                actions.getNavigator().declinePassenger(statusEvent.getRequestId(), statusEvent.getTripId());
            }
        });
    }
}
