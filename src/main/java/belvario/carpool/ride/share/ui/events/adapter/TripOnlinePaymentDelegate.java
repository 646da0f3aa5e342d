/*
 * Binds a profile event card suggesting online payment. The card click that opens the profile
 * comes from ActionableCardDelegate. A single action button records a button-click analytics event
 * tagged with the lower-cased appeal type, then opens the online payment suggestion for the
 * event's detail.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.ProfileEvent;

import java.util.Locale;

public class TripOnlinePaymentDelegate extends ActionableCardDelegate<ProfileEvent, EventViewHolder.SingleActionViewHolder> {

    @Override
    void bindItem(EventViewHolder.SingleActionViewHolder viewHolder, final ProfileEvent item, final BaseItemDelegate.EventActions actions) {
        super.bindItem(viewHolder, item, actions);
        viewHolder.actionButton.setText(R.string.trip_online_payment_driver_suggest_button);
        viewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().buttonClick(item.getType(), item.getAppealType().name().toLowerCase(Locale.ROOT)));
                actions.getNavigator().openOnlinePaymentSuggest(item.getDetail());
            }
        });
    }
}
