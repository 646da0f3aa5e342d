/*
 * Binds a result row for a booking request. The request status picks an icon and one of four
 * messages. A row tap opens the booking by user id and request id, and records analytics only for
 * approved requests.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.ui.events.binding.StatusEvent;

class BookingStatusBinder extends AvatarDelegate<StatusEvent, EventViewHolder.ResultViewHolder> {
    @Override void bindItem(EventViewHolder.ResultViewHolder holder,
                        final StatusEvent statusEvent,
                        final BaseItemDelegate.EventActions actions) {
        super.bindItem(holder, statusEvent, actions);
        // APPROVED gets the accepted icon. DECLINED, REMOVED and REMOVEDAPPROVED all get the
        // declined icon. Any other status leaves the result line untouched.
        switch (statusEvent.getStatus()) {
            case APPROVED:
                holder.resultText.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(holder.getContext(),
                                                                                      R.drawable.ic_accepted),
                                                                          null, null, null);
                holder.resultText.setText(R.string.event_booking_approved);
                break;
            case DECLINED:
                holder.resultText.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(holder.getContext(),
                                                                                      R.drawable.ic_declined),
                                                                          null, null, null);
                holder.resultText.setText(R.string.event_booking_declined);
                break;
            case REMOVED:
                holder.resultText.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(holder.getContext(),
                                                                                      R.drawable.ic_declined),
                                                                          null, null, null);
                holder.resultText.setText(R.string.event_passenger_removed_request);
                break;
            // REMOVEDAPPROVED has its own message, the passenger removed the booking. REMOVED
            // covers a pending request the passenger withdrew.
            case REMOVEDAPPROVED:
                holder.resultText.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(holder.getContext(),
                                                                                      R.drawable.ic_declined),
                                                                          null, null, null);
                holder.resultText.setText(R.string.event_passenger_removed_booking);
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The status is read again at click time. Only approved requests are tracked, and
                // every status still opens the booking below.
                if (statusEvent.getStatus() == TripRequest.Status.APPROVED) {
                    actions.getAnalytics().track(actions.getAnalyticsFactory().approvedBookRequestSrc());
                }
                actions.getNavigator().openBooking(statusEvent.getUserId(), statusEvent.getRequestId());
            }
        });
    }
}
