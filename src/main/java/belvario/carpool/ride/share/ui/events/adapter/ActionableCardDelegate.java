/*
 * Adds a whole-card click to avatar-bound profile event cards. The click records an event-click
 * analytics event tagged with the lower-cased appeal type name, then opens the event's profile by
 * user id.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.ui.events.binding.ProfileEvent;

import java.util.Locale;

abstract class ActionableCardDelegate<T extends ProfileEvent, H extends EventViewHolder.BaseEventViewHolder> extends AvatarDelegate<T, H> {

    @Override
    void bindItem(H holder, final T item, final EventActions actions) {
        super.bindItem(holder, item, actions);
        // Set after super.bindItem because the base binding clears the card's click listener on
        // every bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().eventClick(item.getType(), item.getAppealType().name().toLowerCase(Locale.ROOT)));
                actions.getNavigator().openProfile(item.getProfile().getUserId());
            }
        });
    }
}
