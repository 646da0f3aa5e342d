/*
 * Base binding shared by the card delegates. It fills the title and message, shows a date relative
 * to now, sets the empty notification icon, resets click handling, and picks the unread or normal
 * background from isActive. Subclasses call bindItem first, then override the icon, texts or
 * listeners, fetching icons through loadDrawable.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.EventData;
import belvario.carpool.ride.share.util.AvatarBinder;
import belvario.carpool.ride.share.util.DateHelper;
import belvario.carpool.ride.share.util.DrawableCache;
import belvario.carpool.ride.share.util.ServiceLocator;

import java.util.Calendar;

class EventCardDelegate<T extends EventData, H extends EventViewHolder.BaseEventViewHolder> extends BaseItemDelegate<T, H> {
    private final DateHelper dateHelper = new DateHelper();

    public EventCardDelegate() {}

    /**
     * Picks the format by closeness to now: the time when isSameDay holds, else day and month when
     * isSameMonth holds, else the short date. The event calendar from actions is shared and
     * overwritten on every call.
     */
    private String formatDate(long value, EventActions actions) {
        Calendar now = actions.getNowCalendar();
        Calendar date = actions.getEventCalendar();
        date.setTimeInMillis(value);
        return dateHelper
                .isSameDay(date, now)
                    ? actions.getTimeFormat().format(value)
                    : dateHelper.isSameMonth(date, now)
                        ? actions.getDayMonthFormat().format(value)
                        : actions.getShortDateFormat().format(value);
    }

    /**
     * Default icon for cards with no avatar; AvatarDelegate overrides it.
     */
    void bindAvatar(final H holder, T item) {
        AvatarBinder.setEmptyNotification(holder.icon, holder.getContext().getResources());
        holder.icon.setImageURI((String) null);
    }

    @Override
    void bindItem(H holder, T item, EventActions actions) {
        holder.title.setText(item.getTitle());
        bindAvatar(holder, item);
        holder.message.setText(item.getMessage());
        holder.date.setText(formatDate(item.getDate(), actions));
        // The listener is cleared here so a recycled holder keeps none from the event it showed
        // before; subclasses set their own after calling this.
        holder.itemView.setClickable(true);
        holder.itemView.setOnClickListener(null);
        holder.itemView.setBackgroundResource(item.isActive() ? R.drawable.bg_card_unread : R.drawable.bg_card_normal);
    }

    // Drawables are cached per context to avoid reloading the same icon for every card
    final Drawable loadDrawable(Context context, int resId) {
        DrawableCache cache = ServiceLocator.from(context).get(DrawableCache.class);
        Drawable icon = cache.get(resId);
        if(icon == null) {
            icon = ContextCompat.getDrawable(context, resId);
            cache.put(resId, icon);
        }
        return icon;
    }
}
