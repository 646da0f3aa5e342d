/*
 * Binds a driver's approved-request row. The parent avatar binding runs first, then a contact
 * button and a row tap are wired. Each tap records an analytics event before it calls the
 * navigator.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.ui.events.binding.RideStatusEvent;

import java.util.List;

class ApprovedContactBinder extends AvatarDelegate<RideStatusEvent, EventViewHolder.SingleActionViewHolder> {
    @Override void bindItem(EventViewHolder.SingleActionViewHolder holder,
                        RideStatusEvent rideStatusEvent, final BaseItemDelegate.EventActions actions) {
        super.bindItem(holder, rideStatusEvent, actions);
        final TripRecord tripRecord = rideStatusEvent.getDetail();
        // The list reference is taken once, at bind time, and captured by the button listener. The
        // profile is not read again when the button is tapped.
        final List names = tripRecord.getProfile().getPhoneNumbers();
        holder.actionButton.setText(R.string.contact_user_button);
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().driverApprovedContact());
                actions.getNavigator().contactPassengers(names);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The row tap matches ApprovedPlaneBinder's analytics event and target. Here the
                // trip record is captured at bind time, but getDuration is still called on each
                // click.
                actions.getAnalytics().track(actions.getAnalyticsFactory().driverApprovedScreen());
                actions.getNavigator().openEvent(tripRecord.getDuration());
            }
        });
    }
}
