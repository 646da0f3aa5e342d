/*
 * Binds a trip result card for a passenger request: tapping the card logs a trip-offer event and
 * opens the trip, while the result line shows a status text with a left icon chosen from the trip
 * status.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.TripEventItem;

class PassengerStatusBinder extends AvatarDelegate<TripEventItem, EventViewHolder.ResultViewHolder> {

    @Override
    void bindItem(EventViewHolder.ResultViewHolder holder, final TripEventItem tripItem, final EventActions actions) {
        super.bindItem(holder, tripItem, actions);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().tripOfferBody());
                actions.getNavigator().openTrip(tripItem.getTimestamp(), tripItem.getStartTime(), tripItem.getEndTime());
            }
        });
        // text
        int iconResId = R.drawable.ic_declined;
        // iconResId starts as the declined icon, which DECLINED, REMOVED, REMOVEDAPPROVED and
        // ABANDONED keep; only APPROVED swaps in the accepted icon. E.g. REMOVEDAPPROVED shows the
        // canceled-request text with the declined icon.
        switch (tripItem.getStatus()) {
            case APPROVED:
                holder.resultText.setText(R.string.trip_passenger_approved);
                iconResId = R.drawable.ic_accepted;
                break;
            case PENDING:
                holder.resultText.setText(R.string.trip_passenger_pending);
                // PENDING and unknown statuses clear the icon and return early, because the holder
                // may be recycled from a row that had one.
                holder.resultText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                return;
            case DECLINED:
                holder.resultText.setText(R.string.trip_passenger_declined);
                break;
            case REMOVED:
            case REMOVEDAPPROVED:
                holder.resultText.setText(R.string.trip_passenger_canceled);
                break;
            case ABANDONED:
                holder.resultText.setText(R.string.trip_canceled);
                break;
            default:
                holder.resultText.setText("");
                holder.resultText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                return;
        }
        // Reached only by the cases that break, so each of them gets an icon here.
        holder.resultText.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(holder.getContext(), iconResId), null, null, null);
    }
}
