/*
 * Binds a failed passport-validation card. It shows a placeholder avatar, and its retry button is
 * labelled by the event's note. A tap records the click and asks the navigator to start loading
 * again.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.content.res.Resources;
import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.TextEvent;
import belvario.carpool.ride.share.util.AvatarBinder;
import belvario.carpool.ride.share.util.StringUtils;

class PassportFailedBinder extends EventCardDelegate<TextEvent, EventViewHolder.SingleActionViewHolder> {
    /**
     * The placeholder is applied before the avatar URL is loaded.
     */
    @Override void bindAvatar(EventViewHolder.SingleActionViewHolder holder, TextEvent textEvent) {
        Resources resources = holder.getContext().getResources();
        AvatarBinder.setEmptyNotification(holder.icon, resources);
        holder.icon.setImageURI(textEvent.getAvatarUrl());
    }

    @Override void bindItem(EventViewHolder.SingleActionViewHolder holder,
                        final TextEvent textEvent,
                        final EventActions actions) {
        super.bindItem(holder, textEvent, actions);
        // A null or empty note falls back to the try_again label. For example, a note of "" shows
        // try_again.
        if (StringUtils.isNullOrEmpty(textEvent.getNote())) {
            holder.actionButton.setText(R.string.try_again);
        } else {
            holder.actionButton.setText(textEvent.getNote());
        }
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The click is reported with the event's own type and a null second argument.
                actions.getAnalytics().track(actions.getAnalyticsFactory().buttonClick(textEvent.getType(), null));
                actions.getNavigator().onLoadStarted();
            }
        });
    }
}
