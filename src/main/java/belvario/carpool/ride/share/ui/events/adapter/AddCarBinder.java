/*
 * Binds a profile prompt card with one action button labelled for adding a car; a click logs a
 * button event, then opens the add-car flow with the profile's detail.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.ProfileEvent;

import java.util.Locale;

class AddCarBinder extends ActionableCardDelegate<ProfileEvent, EventViewHolder.SingleActionViewHolder> {

    @Override
    void bindItem(EventViewHolder.SingleActionViewHolder holder, final ProfileEvent profile, final EventActions actions) {
        super.bindItem(holder, profile, actions);
        holder.actionButton.setText(R.string.trip_car_add_btn);
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Locale.ROOT makes the lower-casing ignore the device language, so a constant
                // named FOO_BAR is logged as foo_bar on every device.
                actions.getAnalytics().track(actions.getAnalyticsFactory().buttonClick(profile.getType(),
                        profile.getAppealType().name().toLowerCase(Locale.ROOT)));
                actions.getNavigator().addCar(profile.getDetail());
            }
        });
    }
}
