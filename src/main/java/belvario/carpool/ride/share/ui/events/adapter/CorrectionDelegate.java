/*
 * Binds a reviewed event card asking for a correction, with the avatar from the parent delegate.
 * The correct button and the card body share one listener. It opens the review correction screen
 * for the event's user id and review info status, without analytics.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.ReviewedEvent;

class CorrectionDelegate extends AvatarDelegate<ReviewedEvent, EventViewHolder.SingleActionViewHolder> {

    @Override
    void bindItem(EventViewHolder.SingleActionViewHolder holder, final ReviewedEvent item, final EventActions actions) {
        super.bindItem(holder, item, actions);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.getNavigator().openReviewCorrection(item.getUserId(), item.getReviewInfoStatus());
            }
        };
        holder.actionButton.setText(R.string.event_correct);
        holder.actionButton.setOnClickListener(clickListener);
        holder.itemView.setOnClickListener(clickListener);
    }
}
