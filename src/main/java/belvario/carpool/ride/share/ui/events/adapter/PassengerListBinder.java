/*
 * Binds a card listing trip participants for review. The card itself opens the event; its nested
 * list gets an item binder that, for each participant, sets name, default and remote avatar, a
 * status text and an enabled state, and sends row clicks to that participant's profile. Only
 * participants whose review status is ALLOW stay enabled; the rest lose the arrow, stop taking
 * clicks and get a tinted avatar.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.ui.events.binding.ParticipantsEvent;
import belvario.carpool.ride.share.ui.events.binding.ReviewEvent;
import belvario.carpool.ride.share.util.AvatarBinder;

class PassengerListBinder extends EventCardDelegate<ParticipantsEvent, EventViewHolder.UsersListViewHolder> {

    /**
     * Cached overlay color; 0 means not resolved yet, so the resource is read on first use and
     * reused for later rows.
     */
    private int avatarOverlayColor;

    private int resolveOverlayColor(Context context) {
        if (avatarOverlayColor == 0) {
            avatarOverlayColor = ContextCompat.getColor(context, R.color.avatarOverlay);
        }
        return avatarOverlayColor;
    }

    /**
     * Clickable and enabled both follow the flag, so a disabled row ignores taps even though a
     * listener is still attached.
     */
    private void applyEnabledState(Context context, EventViewHolder.UsersListViewHolder.PassengerViewHolder holder, boolean enabled) {
        holder.getArrow().setVisibility(enabled ? View.VISIBLE : View.GONE);
        holder.itemView.setEnabled(enabled);
        holder.itemView.setClickable(enabled);
        holder.getName().setEnabled(enabled);
        // The filter is cleared when enabled because a recycled row may still carry the overlay
        // from an earlier, disabled participant.
        if (enabled) {
            holder.getAvatar().setColorFilter(null);
        } else {
            holder.getAvatar().setColorFilter(resolveOverlayColor(context));
        }
    }

    private void bindStatus(EventViewHolder.UsersListViewHolder.PassengerViewHolder holder, ReviewEvent item) {
        // ALLOW, RESOLVED and OVERDUE get their own text; any other status clears the text so a
        // recycled row shows no stale status.
        switch (item.reviewStatus()) {
            case ALLOW:
                holder.getStatus().setText(R.string.event_review_passenger);
                break;
            case RESOLVED:
                holder.getStatus().setText(R.string.event_feedback_is_given);
                break;
            case OVERDUE:
                holder.getStatus().setText(R.string.event_review_overdue);
                break;
            default:
                holder.getStatus().setText("");
        }
    }

    @Override
    void bindItem(EventViewHolder.UsersListViewHolder holder, ParticipantsEvent item, final EventActions actions) {
        super.bindItem(holder, item, actions);
        final Context context = holder.getContext();
        AvatarBinder.setRatingNotification(holder.icon, context.getResources());
        // context and resources are final locals so the anonymous item binder can use them when
        // rows are bound later.
        final Resources resources = context.getResources();
        holder.itemView.setOnClickListener(new EventClickListener(item, actions));
        holder.setItems(new EventViewHolder.UsersListViewHolder.PassengerItemBinder<ReviewEvent>(item.getParticipants()) {
            @Override
            void bind(EventViewHolder.UsersListViewHolder.PassengerViewHolder holder, int position) {
                final ReviewEvent reviewEvent = getItems().get(position);
                holder.itemView.setOnClickListener(new PassengerClickListener(reviewEvent, actions));
                holder.getName().setText(reviewEvent.name());
                // The gender-based default is applied first, then setImageURI loads the
                // participant's avatar URL into the same view.
                AvatarBinder.setDefaultAvatar(holder.getAvatar(), resources, reviewEvent.gender());
                holder.getAvatar().setImageURI(reviewEvent.avatarUrl());
                bindStatus(holder, reviewEvent);
                // Example: a RESOLVED participant shows the feedback-given text, hides the arrow,
                // cannot be clicked and has a tinted avatar; an ALLOW participant shows the review
                // text with the arrow and an untinted avatar.
                applyEnabledState(context, holder, reviewEvent.reviewStatus() == Event.ReviewStatus.ALLOW);
            }
        });
    }

    /**
     * Each listener keeps the item and actions it was built with, so it acts on the data of its
     * own bind.
     */
    private class EventClickListener implements View.OnClickListener {

        private final ParticipantsEvent item;
        private final EventActions actions;

        EventClickListener(ParticipantsEvent item, EventActions actions) {
            this.item = item;
            this.actions = actions;
        }

        @Override
        public void onClick(View view) {
            actions.getNavigator().openEvent(item.getTimestamp());
        }
    }

    private class PassengerClickListener implements View.OnClickListener {

        private final ReviewEvent reviewEvent;
        private final EventActions actions;

        PassengerClickListener(ReviewEvent reviewEvent, EventActions actions) {
            this.reviewEvent = reviewEvent;
            this.actions = actions;
        }

        @Override
        public void onClick(View view) {
            actions.getNavigator().openProfile(reviewEvent.userId());
        }
    }
}
