/*
 * Binds a row for a booking the driver declined. The row tap opens the trip status. The action
 * button starts a new search on the same route, and each tap records its own analytics event.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.RequestEvent;

class DeclinedRequestBinder extends AvatarDelegate<RequestEvent, EventViewHolder.SingleActionViewHolder> {
    @Override void bindItem(EventViewHolder.SingleActionViewHolder holder,
                        final RequestEvent requestEvent,
                        final BaseItemDelegate.EventActions actions) {
        super.bindItem(holder, requestEvent, actions);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().driverDeclinedBookSrc());
                // The request id is passed first, together with the route's start and end ids.
                actions.getNavigator().openTripStatus(requestEvent.getRequestId(),
                                                      requestEvent.getStartId(),
                                                      requestEvent.getEndId()
                );
            }
        });
        holder.actionButton.setText(R.string.event_search_other_trips);
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().driverDeclinedBookSearch());
                // Searches the same start and end points from the original start time, so the
                // passenger sees alternatives to the declined trip.
                actions.getNavigator().searchTrips(requestEvent.getStartId(), requestEvent.getEndId(),
                                                   requestEvent.getStartTime()
                );
            }
        });
    }
}
