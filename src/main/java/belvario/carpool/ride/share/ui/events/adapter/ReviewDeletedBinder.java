/*
 * Binds a row for a request that was deleted and still needs feedback. The button opens the
 * feedback screen for the event's user. The row body opens that user's profile under the guard
 * below.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.ReviewedEvent;

class ReviewDeletedBinder extends AvatarDelegate<ReviewedEvent, EventViewHolder.SingleActionViewHolder> {
    @Override
    void bindItem(EventViewHolder.SingleActionViewHolder holder,
              final ReviewedEvent reviewedEvent,
              final EventActions actions) {
        super.bindItem(holder, reviewedEvent, actions);
        holder.actionButton.setText(R.string.event_give_feedback);
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().passDeclinedBookReview());
                // The button has no user-id check. Any id, including 0, reaches giveFeedback.
                actions.getNavigator().giveFeedback(reviewedEvent.getUserId());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The body opens the request only for a positive user id. It is tracked as
                // passengerDeclinedBookSrc, like REQUEST_DELETED.
                if (reviewedEvent.getUserId() > 0) {
                    actions.getAnalytics().track(actions.getAnalyticsFactory().passengerDeclinedBookSrc());
                    actions.getNavigator().openProfile(reviewedEvent.getUserId());
                }
            }
        });
    }
}
