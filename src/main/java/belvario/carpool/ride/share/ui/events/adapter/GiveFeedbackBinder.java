package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.ReviewedEvent;

/**
 * Button and row lead to different screens and each logs its own analytics event.
 */
class GiveFeedbackBinder extends AvatarDelegate<ReviewedEvent, EventViewHolder.SingleActionViewHolder> {

    @Override
    void bindItem(EventViewHolder.SingleActionViewHolder holder, final ReviewedEvent item, final EventActions actions) {
        super.bindItem(holder, item, actions);
        // text
        holder.actionButton.setText(R.string.event_give_feedback);
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the click, then opens the reviewed user's profile by id.
                actions.getAnalytics().track(actions.getAnalyticsFactory().driverDeclinedBookReview());
                actions.getNavigator().openProfile(item.getUserId());
            }
        });
        // Row click opens the event identified by its timestamp.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().driverDeclinedBookSrc());
                actions.getNavigator().openEvent(item.getTimestamp());
            }
        });
    }
}
