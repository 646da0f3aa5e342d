/*
 * Binds a profile prompt card whose single button confirms the profile; a click logs a button
 * event built from the event type and appeal type, then opens the correction screen.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.ProfileEvent;

import java.util.Locale;

class ConfirmProfileBinder extends ActionableCardDelegate<ProfileEvent, EventViewHolder.SingleActionViewHolder> {

    @Override
    void bindItem(EventViewHolder.SingleActionViewHolder holder, final ProfileEvent profile, final EventActions actions) {
        super.bindItem(holder, profile, actions);
        holder.actionButton.setText(R.string.confirm_profile);
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the event type with the appeal type's enum name in lower case, then navigates.
                actions.getAnalytics().track(actions.getAnalyticsFactory().buttonClick(profile.getType(),
                        profile.getAppealType().name().toLowerCase(Locale.ROOT)));
                // Navigation comes after tracking, so the button event is tracked before the
                // correction screen is requested.
                actions.getNavigator().openCorrection();
            }
        });
    }
}
