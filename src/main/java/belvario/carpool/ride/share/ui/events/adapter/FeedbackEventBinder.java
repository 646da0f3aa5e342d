/*
 * Binds a reviewed event to a row holder with one action button. Tapping the row opens the event's
 * existing review with its statuses and comment, and the button starts feedback for the event's
 * user id.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.ReviewedEvent;

/**
 * Binder for feedback events.
 */
class FeedbackEventBinder extends AvatarDelegate<ReviewedEvent, EventViewHolder.SingleActionViewHolder> {

  @Override
  void bindItem(final EventViewHolder.SingleActionViewHolder holder, final ReviewedEvent event, final EventActions host) {
    // Runs the parent bind first; each setOnClickListener below replaces any listener a recycled
    // holder kept from an earlier item.
    super.bindItem(holder, event, host);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With no review, the row tap does nothing.
        if (event.getReview() != null) {
          host.getNavigator().reviewFeedback(event.getReview(), event.getReviewStatus(), event.getReviewInfoStatus(), event.getComment());
        }
      }
    });
    holder.actionButton.setText(R.string.event_give_feedback);
    holder.actionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        host.getNavigator().giveFeedback(event.getUserId());
      }
    });
  }
}
