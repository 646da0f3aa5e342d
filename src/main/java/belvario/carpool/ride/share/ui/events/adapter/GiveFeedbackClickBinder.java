package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.ReviewedEvent;

/**
 * Like GiveFeedbackBinder but without analytics: the row opens the event and the button opens the
 * user's profile.
 */
class GiveFeedbackClickBinder extends AvatarDelegate<ReviewedEvent, EventViewHolder.SingleActionViewHolder> {

    @Override
    void bindItem(EventViewHolder.SingleActionViewHolder holder, final ReviewedEvent item, final EventActions actions) {
        super.bindItem(holder, item, actions);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actions.getNavigator().openEvent(item.getTimestamp());
            }
        });
        // text
        holder.actionButton.setText(R.string.event_give_feedback);
        // The listener is reset on every bind so a recycled button never acts on an earlier item.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actions.getNavigator().openProfile(item.getUserId());
            }
        });
    }
}
