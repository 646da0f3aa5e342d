/*
 * Binds a location event card with one action button. Tapping it records a button-click analytics
 * event, then opens the add-trip-point screen with the event's detail and location. The whole-card
 * click comes from ActionableCardDelegate.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.LocationEvent;

import java.util.Locale;

class AddTripPointDelegate extends ActionableCardDelegate<LocationEvent, EventViewHolder.SingleActionViewHolder> {

    @Override
    void bindItem(EventViewHolder.SingleActionViewHolder holder, final LocationEvent item, final EventActions actions) {
        super.bindItem(holder, item, actions);
        holder.actionButton.setText(R.string.event_add_trip_point);
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locale.ROOT keeps the lower-cased appeal name independent of the device
                // language.
                actions.getAnalytics().track(actions.getAnalyticsFactory().buttonClick(item.getType(), item.getAppealType().name().toLowerCase(Locale.ROOT)));
                actions.getNavigator().openAddTripPoint(item.getDetail(), item.getLocation());
            }
        });
    }
}
