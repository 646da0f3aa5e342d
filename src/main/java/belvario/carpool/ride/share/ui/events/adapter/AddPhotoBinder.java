/*
 * Binds a profile prompt card whose button asks for a profile photo; a click logs the event type
 * with the lower-cased appeal type, then opens the profile-photo screen.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.ProfileEvent;

import java.util.Locale;

class AddPhotoBinder extends ActionableCardDelegate<ProfileEvent, EventViewHolder.SingleActionViewHolder> {

    @Override
    void bindItem(EventViewHolder.SingleActionViewHolder holder, final ProfileEvent profile, final EventActions actions) {
        super.bindItem(holder, profile, actions);
        holder.actionButton.setText(R.string.event_profile_add_photo);
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the profile passed to this bind, and a later bind replaces
                // the listener, so a click always acts on the profile currently shown.
                actions.getAnalytics().track(actions.getAnalyticsFactory().buttonClick(profile.getType(),
                        profile.getAppealType().name().toLowerCase(Locale.ROOT)));
                actions.getNavigator().addProfilePhoto();
            }
        });
    }
}
