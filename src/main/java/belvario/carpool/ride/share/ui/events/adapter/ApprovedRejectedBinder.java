/*
 * Binds a result row for a booking that was approved and later cancelled. The event status picks a
 * declined icon and one of two messages for the result line. A row tap opens the trip status
 * screen and records no analytics.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.TripStatusEvent;

class ApprovedRejectedBinder extends AvatarDelegate<TripStatusEvent, EventViewHolder.ResultViewHolder> {
    @Override void bindItem(EventViewHolder.ResultViewHolder holder,
                        final TripStatusEvent tripStatusEvent,
                        final BaseItemDelegate.EventActions actions) {
        super.bindItem(holder, tripStatusEvent, actions);
        // Only DECLINED, REMOVED and REMOVEDAPPROVED write the result line. For any other status
        // this method leaves the holder's text and icon as they were.
        switch (tripStatusEvent.getStatus()) {
            case DECLINED:
                holder.resultText.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(holder.getContext(),
                                                                                      R.drawable.ic_declined),
                                                                          null, null, null);
                holder.resultText.setText(R.string.event_request_approved_cancelled_by_driver);
                break;
            // Both removal statuses fall through to one shared cancelled message. Only DECLINED
            // gets the "cancelled by driver" wording.
            case REMOVED:
            case REMOVEDAPPROVED:
                holder.resultText.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(holder.getContext(),
                                                                                      R.drawable.ic_declined),
                                                                          null, null, null);
                holder.resultText.setText(R.string.event_request_approved_cancelled);
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The first argument is the detail's duration value. DeclinedRequestBinder passes
                // a request id in the same position, so the two rows call openTripStatus with
                // different first values.
                actions.getNavigator().openTripStatus(tripStatusEvent.getDetail().getDuration(),
                                                      tripStatusEvent.getStartId(),
                                                      tripStatusEvent.getEndId()
                );
            }
        });
    }
}
