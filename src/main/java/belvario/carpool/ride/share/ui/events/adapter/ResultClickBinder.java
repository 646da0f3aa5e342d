/*
 * Binds a reviewed-event result card: a tap logs an analytics event and opens the event by its
 * timestamp, and the result line shows a feedback outcome.
 */
package belvario.carpool.ride.share.ui.events.adapter;

import android.content.Context;
import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.events.binding.ReviewedEvent;

class ResultClickBinder extends AvatarDelegate<ReviewedEvent, EventViewHolder.ResultViewHolder> {

    @Override
    void bindItem(EventViewHolder.ResultViewHolder holder, final ReviewedEvent item, final EventActions actions) {
        super.bindItem(holder, item, actions);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actions.getAnalytics().track(actions.getAnalyticsFactory().driverDeclinedBookSrc());
                actions.getNavigator().openEvent(item.getTimestamp());
            }
        });
        // text
        Context context = holder.getContext();
        // Only RESOLVED shows the accepted icon with the feedback-given text; every other review
        // status, such as ALLOW, falls to the late icon with the overdue text.
        switch (item.getReviewStatus()) {
            case RESOLVED:
                // Both branches set icon and text, so a recycled holder never keeps the previous
                // row's outcome.
                holder.resultText.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(context, R.drawable.ic_accepted), null, null, null);
                holder.resultText.setText(R.string.event_feedback_is_given);
                break;
            default:
                holder.resultText.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(context, R.drawable.ic_late), null, null, null);
                holder.resultText.setText(R.string.event_review_overdue);
        }
    }
}
