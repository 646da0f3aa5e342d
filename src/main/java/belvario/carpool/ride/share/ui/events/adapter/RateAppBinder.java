/*
 * Binds the rate-the-app prompt. It has a fixed icon, a body that does not respond to taps, and
 * yes and no buttons that go straight to the navigator without analytics.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.EventData;
import belvario.carpool.ride.share.util.AvatarBinder;

class RateAppBinder extends EventCardDelegate<EventData, EventViewHolder.ConfirmationViewHolder> {
    @Override void bindItem(EventViewHolder.ConfirmationViewHolder holder,
                        EventData eventData, final BaseItemDelegate.EventActions actions) {
        super.bindItem(holder, eventData, actions);
        // Called after super.bindItem, so this icon replaces whatever the parent set.
        AvatarBinder.setRateAppNotification(holder.icon, holder.getContext().getResources());
        // The body must not react to taps; only the two buttons act.
        holder.itemView.setClickable(false);
        // The same holder type carries accept and decline icons in PassengerAcceptBinder. Clearing
        // all four slots keeps those icons from showing on this prompt.
        holder.confirmButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        holder.confirmButton.setText(R.string.event_app_like_yes);
        holder.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                actions.getNavigator().rateAppPositive();
            }
        });

        holder.declineButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        holder.declineButton.setText(R.string.event_app_like_no);
        holder.declineButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                actions.getNavigator().rateAppNegative();
            }
        });
    }
}
