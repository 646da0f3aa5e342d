/*
 * Binds the result row for a review. The review status sets the icon and message. A row tap opens
 * the review's feedback with its statuses and comment.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.ReviewedEvent;

class ReviewFeedbackBinder extends AvatarDelegate<ReviewedEvent, EventViewHolder.ResultViewHolder> {
    @Override void bindItem(EventViewHolder.ResultViewHolder holder,
                        final ReviewedEvent reviewedEvent,
                        final BaseItemDelegate.EventActions actions) {
        super.bindItem(holder, reviewedEvent, actions);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // A null review makes the tap a no-op. Otherwise the review, both status values
                // and the comment are passed through.
                if (reviewedEvent.getReview() != null) {
                    actions.getNavigator().reviewFeedback(reviewedEvent.getReview(), reviewedEvent.getReviewStatus(),
                                                          reviewedEvent.getReviewInfoStatus(), reviewedEvent.getComment());
                }
            }
        });

        // Only RESOLVED counts as given. Every other status, through the default branch, shows the
        // overdue message with the late icon.
        switch (reviewedEvent.getReviewStatus()) {
            case RESOLVED:
                holder.resultText.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(holder.getContext(),
                                                                                      R.drawable.ic_accepted),
                                                                          null, null, null);
                holder.resultText.setText(R.string.event_feedback_is_given);
                break;
            default:
                holder.resultText.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(holder.getContext(),
                                                                                      R.drawable.ic_late),
                                                                          null, null, null);
                holder.resultText.setText(R.string.event_review_overdue);
                break;
        }
    }

}
