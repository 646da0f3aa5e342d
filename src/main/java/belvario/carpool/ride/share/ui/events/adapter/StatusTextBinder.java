/*
 * Shows a result row whose text and icon are fixed per instance. The event supplies only the
 * avatar URL, drawn over a placeholder. BinderDelegate builds one instance per status, each with
 * its own resource pair.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.content.res.Resources;

import belvario.carpool.ride.share.ui.events.binding.AvatarEvent;
import belvario.carpool.ride.share.util.AvatarBinder;

class StatusTextBinder extends EventCardDelegate<AvatarEvent, EventViewHolder.ResultViewHolder> {
    /**
     * Set once in the constructor and shared by every row this instance binds. The rows differ
     * only in avatar.
     */
    private final int titleResId;
    private final int iconResId;

    StatusTextBinder(int titleResId, int iconResId) {
        this.titleResId = titleResId;
        this.iconResId = iconResId;
    }

    @Override void bindAvatar(EventViewHolder.ResultViewHolder holder, AvatarEvent avatarEvent) {
        Resources resources = holder.getContext().getResources();
        AvatarBinder.setEmptyNotification(holder.icon, resources);
        holder.icon.setImageURI(avatarEvent.getAvatarUrl());
    }

    @Override void bindItem(EventViewHolder.ResultViewHolder holder,
                        AvatarEvent avatarEvent,
                        EventActions actions) {
        super.bindItem(holder, avatarEvent, actions);
        // The icon and text come from the constructor arguments, never from the event. For
        // example, the pending and verified constants differ only in these two ids.
        holder.resultText.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(holder.getContext(), iconResId),
                                                                  null, null, null);
        holder.resultText.setText(titleResId);
    }
}
