/*
 * Binds a priced event card with an avatar and an add-profile-photo button. The button records a
 * button-click analytics event and starts adding a profile photo. The card body records an
 * event-click event and opens the trip of the event's arrival. Both events pass null instead of an
 * appeal tag.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.PricedEvent;

class ProfilePhotoAddDelegate extends AvatarDelegate<PricedEvent, EventViewHolder.SingleActionViewHolder> {

    @Override
    void bindItem(EventViewHolder.SingleActionViewHolder holder, final PricedEvent item, final EventActions actions) {
        super.bindItem(holder, item, actions);
        holder.actionButton.setText(R.string.event_profile_add_photo);
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().buttonClick(item.getType(), null));
                actions.getNavigator().addProfilePhoto();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().eventClick(item.getType(), null));
                actions.getNavigator().openTrip(item.getArrival());
            }
        });
    }
}
