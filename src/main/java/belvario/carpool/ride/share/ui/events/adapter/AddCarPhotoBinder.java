/*
 * Binds a profile prompt card whose single button asks for a car photo; a click first logs a
 * button event and then opens the car-photo flow for the profile's detail.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.ProfileEvent;

import java.util.Locale;

class AddCarPhotoBinder extends ActionableCardDelegate<ProfileEvent, EventViewHolder.SingleActionViewHolder> {

    @Override
    void bindItem(EventViewHolder.SingleActionViewHolder holder, final ProfileEvent profile, final EventActions actions) {
        super.bindItem(holder, profile, actions);
        holder.actionButton.setText(R.string.trip_car_photo_add_btn);
        // The listener is set on every bind so that a recycled holder does not keep the click
        // target of the card it showed before.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().buttonClick(profile.getType(),
                        profile.getAppealType().name().toLowerCase(Locale.ROOT)));
                actions.getNavigator().addCarPhoto(profile.getDetail());
            }
        });
    }
}
