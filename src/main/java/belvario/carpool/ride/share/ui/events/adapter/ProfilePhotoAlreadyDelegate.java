/*
 * Binds a priced event card in a done state, with the avatar from the parent delegate. The result
 * text shows the ic_accepted icon and the profile-photo-already message. Tapping the card records
 * an event-click analytics event with a null appeal tag, then opens the trip of the event's
 * arrival.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.PricedEvent;

class ProfilePhotoAlreadyDelegate extends AvatarDelegate<PricedEvent, EventViewHolder.ResultViewHolder> {

    @Override
    void bindItem(EventViewHolder.ResultViewHolder holder, final PricedEvent item, final EventActions actions) {
        super.bindItem(holder, item, actions);
        holder.resultText.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(holder.getContext(), R.drawable.ic_accepted), null, null, null);
        holder.resultText.setText(R.string.profile_add_photo_already);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().eventClick(item.getType(), null));
                actions.getNavigator().openTrip(item.getArrival());
            }
        });
    }
}
