/*
 * Replaces the base card's empty notification icon with an avatar. The icon first gets the
 * unknown-gender placeholder from AvatarBinder, then the event's avatar URL is loaded into the
 * same view.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.content.res.Resources;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.ui.events.binding.AvatarEvent;
import belvario.carpool.ride.share.util.AvatarBinder;

class AvatarDelegate<T extends AvatarEvent, H extends EventViewHolder.BaseEventViewHolder> extends EventCardDelegate<T, H> {
    @Override
    protected void bindAvatar(H holder, T item) {
        Resources resources = holder.getContext().getResources();
        AvatarBinder.setAvatar(holder.icon, resources, Profile.Gender.UNKNOWN);
        holder.icon.setImageURI(item.getAvatarUrl());
    }
}
